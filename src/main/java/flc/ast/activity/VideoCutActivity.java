/*
 * Lets the user load a video, play it with a seek bar and an elapsed-time label, mark a range with
 * the clip track's left and right sliders, and save that range as a new file. A video arrives
 * either from videoCutUrl in initData or from VideoImportActivity's result. Both routes pass
 * through onActivityResult, which resets the range and calls setVideo and then setPlayer. The
 * slider callbacks store tailorStartTime and tailorEndTime. saveVideo hands them with videoPath to
 * the extractor in AudioExtractorHolder, and on success addMyEdit copies the output to a newly
 * generated path. mHandler drives a half-second refresh that is stopped by pause, completion, a
 * video replacement and onDestroy.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoCutBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import extractor.ExtractListener;
import extractorimpl.AudioExtractor;
import clip.ClipVideoListener;
import util.AppPathUtil;
import util.FileOps;
import util.TimeFormatUtil;
import extractorholder.AudioExtractorHolder;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import video.huliess.editor.R;

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements ClipVideoListener {

    /** The clip chosen in SelectVideoActivity (type 3); set before this screen starts. */
    public static String videoCutUrl;
    public static long videoCutTotalDuration;
    private String videoPath;
    /**
     * Duration from MediaUtil.getDuration; it sets the seek bar maximum, the total-time label and
     * the clip track's extent.
     */
    private long videoLength;
    /**
     * Null until the first video loads and recreated for each loaded video, which is why the
     * stopTime calls in setPlayer and onDestroy check it first.
     */
    private Handler mHandler;
    /**
     * Both stay 0 until a clip slider moves, and saveVideo treats that pair as no range chosen.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    /**
     * Refreshes the label and seek bar from the current playback position twice a second,
     * reposting itself until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.tvVideoCutCurrentTime.setText(TimeFormatUtil.format(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoCut.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Disabling the save button blocks a second extraction until onError or addMyEdit's callback
     * enables it again.
     */
    private void saveVideo() {
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort("请先拖动底部裁剪条，对视频先进行裁剪");
        } else {
            mDataBinding.ivVideoCutSave.setEnabled(false);
            ((AudioExtractor) AudioExtractorHolder.extractor).extract(videoPath, tailorStartTime, tailorEndTime, new ExtractListener() {
                @Override
                public void onError(String message) {
                    dismissDialog();
                    mDataBinding.ivVideoCutSave.setEnabled(true);
                    ToastUtils.showShort("保存失败");
                }

                @Override
                public void onProgress(int progress) {
                    // Shows the preparing message with the latest percent on each progress update.
                    showDialog("正在准备 " + progress + "%");
                }

                @Override
                public void onSuccess(String path) {
                    // The dialog stays open and saving stays disabled until the copy below
                    // finishes.
                    addMyEdit(path);
                }
            });
        }
    }

    private void addMyEdit(String path) {
        // The copy runs in doBackground, and its emitted path reaches accept, which closes the
        // dialog, re-enables saving and tells the user where the file went.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Generates a fresh .mp4 path in the myVideo folder, so earlier saves are not
                // overwritten.
                String newPath = FileUtil.generateFilePath("/myVideo", ".mp4");
                FileOps.copyFile(path, newPath);
                emitter.onNext(newPath);
            }

            @Override
            public void accept(String copiedPath) {
                dismissDialog();
                mDataBinding.ivVideoCutSave.setEnabled(true);
                ToastUtils.showShort("已保存到文件夹模块,我的视频中");
            }
        });
    }

    private void setPlayer() {
        if (mHandler != null) {
            // A replaced video's update task stops here; the new video's task starts below.
            stopTime();
        }
        mHandler = new Handler();
        // Seek bar max and the progress set in mTaskUpdateTime are both in milliseconds, the unit
        // seekTo takes.
        mDataBinding.sbVideoCut.setMax((int) videoLength);
        mDataBinding.tvVideoCutCurrentTime.setText("00:00");
        mDataBinding.tvVideoCutTotalTime.setText(TimeFormatUtil.format(videoLength, "mm:ss"));
        mDataBinding.sbVideoCut.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        // Starts from the beginning of the file, as the completion listener does again with
        // mp.seekTo(1).
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the labels, the bar and the icon return to the start state, and
                // the refresh stops so the bar stays at 0.
                mDataBinding.tvVideoCutCurrentTime.setText("00:00");
                mDataBinding.tvVideoCutTotalTime.setText(TimeFormatUtil.format(videoLength, "mm:ss"));
                mDataBinding.sbVideoCut.setProgress(0);
                mDataBinding.ivVideoCutPlay.setImageResource(R.drawable.iv_play_start);
                mp.seekTo(1);
                stopTime();
            }
        });
        // The stop icon means the video is playing; iv_play_start is shown whenever it is paused.
        mDataBinding.ivVideoCutPlay.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoView.start();
        startTime();
    }

    private void setVideo() {
        // Clip mode with this activity as listener makes the left and right slider callbacks below
        // receive the chosen range.
        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.setVideo(videoPath, videoLength, true, 0, videoLength, 1.0f);
        mDataBinding.clipTrackView.setClipVideoListener(this);
        setPlayer();
    }

    private void startTime() {
        // Needs mHandler to exist, so it is only reached after setPlayer has run.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void clipLeftSliderChange(long left, long leftTime, long rightTime, long currentPlayTime, long recommendCurrentPlayTime) {
        // Both clip callbacks store the full current pair whichever slider moved, so the range
        // always reflects the latest positions.
        tailorStartTime = leftTime;
        tailorEndTime = rightTime;
    }

    @Override
    public void clipRightSliderChange(long left, long leftTime, long rightTime, long currentPlayTime, long recommendCurrentPlayTime) {
        tailorStartTime = leftTime;
        tailorEndTime = rightTime;
    }

    @Override
    public void splitFirstSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime) {

    }

    @Override
    public void splitSecondSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime) {

    }

    @Override
    public void cropFirstLeftSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime) {

    }

    @Override
    public void cropFirstRightSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime) {

    }

    @Override
    public void cropSecondLeftSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime) {

    }

    @Override
    public void cropSecondRightSliderChange(long time, long timestamp, long start, long stop, long currentPlayTime) {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivVideoCutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoCutSave.setOnClickListener(this);
        mDataBinding.ivVideoCutImport.setOnClickListener(this);
        mDataBinding.ivVideoCutPlay.setOnClickListener(this);
        mDataBinding.ivVideoCutReplace.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoCutImport:
            case R.id.ivVideoCutReplace:
                // Both buttons are disabled so a double tap cannot open the importer twice;
                // onResume enables them again when this screen returns.
                mDataBinding.ivVideoCutReplace.setEnabled(false);
                mDataBinding.ivVideoCutImport.setEnabled(false);
                // The request code 1001 is matched in onActivityResult, and initData reuses it to
                // load a preselected clip.
                startActivityForResult(new Intent(this, VideoImportActivity.class), 1001);
                break;
            case R.id.ivVideoCutSave:
                // Nothing can be saved or played before a video is loaded.
                if (videoPath == null || TextUtils.isEmpty(videoPath)) return;
                saveVideo();
                break;
            case R.id.ivVideoCutPlay:
                if (videoPath == null || TextUtils.isEmpty(videoPath)) return;
                // Icon, playback and refresh task are switched together so they stay in step.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoCutPlay.setImageResource(R.drawable.iv_play_start);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoCutPlay.setImageResource(R.drawable.iv_play_stop);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or different result leaves the current video and range unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // Once a video is loaded, the import button gives way to the replace button and the
            // player becomes visible.
            mDataBinding.ivVideoCutReplace.setVisibility(View.VISIBLE);
            mDataBinding.videoView.setVisibility(View.VISIBLE);
            mDataBinding.ivVideoCutImport.setVisibility(View.GONE);
            videoPath = data.getStringExtra("VideoPath");
            videoLength = MediaUtil.getDuration(videoPath);
            // A new video starts with no range chosen, so its sliders must be dragged before save.
            tailorStartTime = 0;
            tailorEndTime = 0;
            setVideo();
        }
    }

    @Override
    public void initData() {
        // A clip chosen in the picker loads exactly as an imported one.
        if (!TextUtils.isEmpty(videoCutUrl)) {
            onActivityResult(1001, RESULT_OK, new Intent().putExtra("VideoPath", videoCutUrl));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            stopTime();
        }
        // Removes the work directory under the app path whenever this screen is destroyed.
        FileOps.deleteDir(AppPathUtil.getAppPath() + "/work");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the buttons disabled before launching the importer.
        mDataBinding.ivVideoCutReplace.setEnabled(true);
        mDataBinding.ivVideoCutImport.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Shows the play icon on leaving, so after returning a tap goes to the start branch if the
        // video is not playing.
        mDataBinding.ivVideoCutPlay.setImageResource(R.drawable.iv_play_start);
    }
}
