// Stand-in for the clip track library's listener: the clip handles report the chosen range in ms
// while dragged (the split and crop handles belong to modes the app doesn't use).
package clip;

public interface ClipVideoListener {
    void clipLeftSliderChange(long left, long leftTime, long rightTime, long currentPlayTime, long recommendCurrentPlayTime);

    void clipRightSliderChange(long right, long leftTime, long rightTime, long currentPlayTime, long recommendCurrentPlayTime);

    void splitFirstSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime);

    void splitSecondSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime);

    void cropFirstLeftSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime);

    void cropFirstRightSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime);

    void cropSecondLeftSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime);

    void cropSecondRightSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime);
}
