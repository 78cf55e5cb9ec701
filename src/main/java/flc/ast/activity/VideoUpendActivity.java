/*
 * Lets the user import a video, play it with a seek bar and time labels, switch between the
 * imported clip and a reversed copy, and save whichever clip is loaded. Importing goes through
 * VideoImportActivity under request code 1002. onActivityResult stores the path and calls
 * setPlayer, which wires up the player and starts a Handler task that refreshes the time and seek
 * bar every 500 ms. The start button toggles isUpend: turning it on runs startUpend, whose
 * listener swaps videoPath to the reversed file, and turning it off restores oldPath.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoUpendBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import extractor.ExtractListener;
import extractorimpl.AudioExtractor;
import extractorimpl.ExtractTask;
import util.AppPathUtil;
import util.FileOps;
import util.TimeFormatUtil;
import extractorholder.AudioExtractorHolder;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import video.huliess.editor.R;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Path of the clip in the player: the imported file, or the reversed copy once startUpend
     * succeeds. It is null until the first import, and play, save and start all check for that.
     */
    private String videoPath;
    /**
     * Created in setPlayer, so it is null before the first import, and onDestroy checks for that
     * before stopping the update task.
     */
    private Handler mHandler;
    /**
     * Duration read from MediaUtil on import. It sets the seek bar maximum and the total time
     * label.
     */
    private long videoLength;

    /**
     * Copies the player position into the current time label and the seek bar, then posts itself
     * again 500 ms later, so it keeps running until stopTime removes it from mHandler.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoUpendCurrentTime.setText(TimeFormatUtil.format(mDataBinding.videoViewUpend.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoUpendProgress.setProgress(mDataBinding.videoViewUpend.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * True once the reversed clip has been requested or is showing. The start button uses it to
     * choose between reversing and going back to oldPath.
     */
    private boolean isUpend = false;
    /**
     * Imported file path, kept so the start button can return from the reversed copy to the
     * original.
     */
    private String oldPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivVideoUpendBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoUpendActivity.this.finish();
            }
        });
        mDataBinding.ivVideoUpendSave.setOnClickListener(this);
        mDataBinding.ivVideoUpendImport.setOnClickListener(this);
        mDataBinding.ivVideoUpendPlay.setOnClickListener(this);
        mDataBinding.ivVideoUpendReplace.setOnClickListener(this);
        mDataBinding.ivVideoUpendStart.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    private void startUpend() {
        // Stays disabled until the listener reports success or error, so a second reverse cannot
        // begin while one is running.
        mDataBinding.ivVideoUpendStart.setEnabled(false);
        ExtractListener listener = new ExtractListener() {
            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort("当前视频格式不支持倒放");
                // Nothing was reversed, so the next tap tries again.
                isUpend = false;
                mDataBinding.ivVideoUpendStart.setEnabled(true);
            }

            @Override
            public void onProgress(int progress) {
                showDialog("正在准备中..." + progress + "%");
            }

            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                // From here on, play and save act on the reversed file, while oldPath still holds
                // the original.
                videoPath=outPath;
                mDataBinding.ivVideoUpendPlay.setImageResource(R.drawable.iv_play_stop);
                mDataBinding.videoViewUpend.setVideoPath(videoPath);
                mDataBinding.videoViewUpend.seekTo(1);
                mDataBinding.videoViewUpend.start();
                startTime();
                mDataBinding.ivVideoUpendStart.setEnabled(true);
                mDataBinding.ivVideoUpendStart.setImageResource(R.drawable.iv_upend_off);

            }
        };
        // reverse video and audio into a new file under the work path
        AudioExtractor extractor = (AudioExtractor) AudioExtractorHolder.extractor;
        // At this point videoPath is the imported file, because turning reverse off restores
        // oldPath before any new reverse can start.
        String reversedPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // isUpend is always true here, because the start button sets it just before calling
        // startUpend. The ExtractTask carries the listener and the output path.
        EpEditor.reverse(videoPath, reversedPath, isUpend, isUpend, new ExtractTask(extractor, listener, reversedPath, null));
    }

    private void saveVideo() {
        showDialog("保存中..");
        // The save button stays disabled until the copy is reported back in accept.
        mDataBinding.ivVideoUpendSave.setEnabled(false);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Each save gets a new .mp4 path under /myVideo, and the current videoPath,
                // original or reversed, is copied there.
                String videoSavePath = FileUtil.generateFilePath("/myVideo", ".mp4");
                FileOps.copyFile(videoPath, videoSavePath);
                emitter.onNext(videoSavePath);
            }

            @Override
            public void accept(String path) {
                dismissDialog();
                mDataBinding.ivVideoUpendSave.setEnabled(true);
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
        // The seek bar's progress comes from getCurrentPosition, so its range is the clip
        // duration, and the drag handler below passes the progress straight to seekTo.
        mDataBinding.sbVideoUpendProgress.setMax((int) videoLength);
        mDataBinding.tvVideoUpendCurrentTime.setText("00:00");
        mDataBinding.tvVideoUpendTotalTime.setText(TimeFormatUtil.format(videoLength, "mm:ss"));
        mDataBinding.sbVideoUpendProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.videoViewUpend.seekTo(seekBar.getProgress());
            }
        });
        mDataBinding.videoViewUpend.setVideoPath(videoPath);
        mDataBinding.videoViewUpend.seekTo(1);
        // On completion, the labels, seek bar and play icon go back to their start state and the
        // update task stops, so the next play tap starts again from position 1.
        mDataBinding.videoViewUpend.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvVideoUpendCurrentTime.setText("00:00");
                mDataBinding.tvVideoUpendTotalTime.setText(TimeFormatUtil.format(videoLength, "mm:ss"));
                mDataBinding.sbVideoUpendProgress.setProgress(0);
                mDataBinding.ivVideoUpendPlay.setImageResource(R.drawable.iv_play_start);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoUpendPlay.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoViewUpend.start();
        startTime();
    }
    /**
     * Posts the update task at once, and the task then reschedules itself until stopTime runs.
     */
    private void startTime(){
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoUpendImport:
            case R.id.ivVideoUpendReplace:
                // Both import buttons stay disabled while VideoImportActivity is open, and
                // onResume enables them again.
                mDataBinding.ivVideoUpendReplace.setEnabled(false);
                mDataBinding.ivVideoUpendImport.setEnabled(false);
                // Request code 1002 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, VideoImportActivity.class), 1002);
                break;
            case R.id.ivVideoUpendPlay: {
                if (videoPath == null || TextUtils.isEmpty(videoPath)) return;
                if (mDataBinding.videoViewUpend.isPlaying()) {
                    mDataBinding.ivVideoUpendPlay.setImageResource(R.drawable.iv_play_start);
                    mDataBinding.videoViewUpend.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoUpendPlay.setImageResource(R.drawable.iv_play_stop);
                    mDataBinding.videoViewUpend.start();
                    startTime();
                }
            }
            break;
            case R.id.ivVideoUpendSave:
                if (videoPath == null || TextUtils.isEmpty(videoPath)) return;
                saveVideo();
                break;
            case R.id.ivVideoUpendStart: {
                if (videoPath == null || TextUtils.isEmpty(videoPath)) return;
                // The reversed clip is showing, so go back to the imported file from oldPath and
                // play it without reversing again.
                if (isUpend) {
                    isUpend = false;
                    videoPath = oldPath;
                    mDataBinding.ivVideoUpendPlay.setImageResource(R.drawable.iv_play_stop);
                    mDataBinding.videoViewUpend.setVideoPath(videoPath);
                    mDataBinding.videoViewUpend.seekTo(1);
                    mDataBinding.videoViewUpend.start();
                    startTime();
                    mDataBinding.ivVideoUpendStart.setImageResource(R.drawable.iv_upend_on);
                } else {
                    // Set before reversing so that onError can clear it if the reverse fails.
                    isUpend = true;
                    startUpend();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled import leaves the current clip and its state as they were.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            mDataBinding.ivVideoUpendReplace.setVisibility(View.VISIBLE);
            mDataBinding.videoViewUpend.setVisibility(View.VISIBLE);
            mDataBinding.ivVideoUpendImport.setVisibility(View.GONE);
            // Every new import starts in the non-reversed state, with oldPath pointing at the new
            // file.
            isUpend = false;
            mDataBinding.ivVideoUpendStart.setImageResource(R.drawable.iv_upend_on);
            videoPath = data.getStringExtra("VideoPath");
            videoLength = MediaUtil.getDuration(videoPath);
            oldPath=videoPath;
            setPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the play icon is reset here.
        mDataBinding.ivVideoUpendPlay.setImageResource(R.drawable.iv_play_start);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            stopTime();
        }
        // Deletes the work folder under the app root path when the screen is destroyed.
        FileOps.deleteDir(AppPathUtil.getRootPath()+"/work");

    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.ivVideoUpendReplace.setEnabled(true);
        mDataBinding.ivVideoUpendImport.setEnabled(true);
    }
}
