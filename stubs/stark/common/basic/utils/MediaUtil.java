// Stand-in for the maker's SDK media helper: durations come from ffprobe.
package stark.common.basic.utils;

import ffmpegcli.Ffmpeg;

public class MediaUtil {

    /** Duration in ms; 0 when the file can't be read. */
    public static long getDuration(String path) {
        return Ffmpeg.durationMs(path);
    }
}
