/*
 * Previews two video clips one after the other in a single player, lets the user replace either
 * clip through a selection screen or swap their order, and merges them into one file. The clips
 * come from the static videoSplitLists, which must hold at least two entries before initView runs;
 * slot 0 and slot 1 back the two thumbnails. playFlag records which slot the player holds, and
 * totalDuration holds that clip's length, which sets the seek bar maximum and end label. A
 * Handler-driven task refreshes the time labels and seek bar while playback runs.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoSplitBinding;

import videokit.clip.model.VideoClip;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtils;

import util.TimeFormatUtil;

import videomerge.MergeListener;
import videomerge.VideoMerger;

import video.huliess.editor.R;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {

    /**
     * Cached paths of slots 0 and 1; every place that changes videoSplitLists reassigns them right
     * after.
     */
    public String oneVideoUrl;
    public String twoVideoUrl;
    public int playFlag;//1.播放oneVideo 2.播放twoVideo
    /**
     * Length in milliseconds of the clip currently loaded in the player, cast to int for the seek
     * bar maximum, so a 90,000 ms clip gives a maximum of 90000.
     */
    public long totalDuration;
    /**
     * Filled by the launching code before this screen starts; because it is static, swaps and
     * replacements made here remain in the list after the screen closes.
     */
    public static List<VideoClip> videoSplitLists;
    /**
     * Created without a Looper argument in initView, so it posts to the thread running initView,
     * which is where the timer task touches the views.
     */
    public Handler mHandler;

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1);
        mHandler = new Handler();
        playFlag = 1;

        // Slot 0 is loaded into the player first, so totalDuration starts as its length.
        oneVideoUrl = videoSplitLists.get(0).getPath();
        totalDuration = videoSplitLists.get(0).getDuration();
        twoVideoUrl = videoSplitLists.get(1).getPath();

        Glide.with(mContext).load(oneVideoUrl).into(mDataBinding.ivVideoSplitOne);
        Glide.with(mContext).load(twoVideoUrl).into(mDataBinding.ivVideoSplitTwo);
        mDataBinding.videoView.setVideoPath(oneVideoUrl);
        // Moves the player to 1 ms, a common way to have VideoView draw an opening frame before
        // playback starts.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.seekBar.setMax((int) totalDuration);

        // Alternates the player between the two slots on each completion: slot 0 ends, slot 1
        // loads and starts; slot 1 ends, slot 0 loads again, so playback loops over the pair.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (playFlag == 1) {
                    playFlag = 2;
                    totalDuration = videoSplitLists.get(1).getDuration();
                    mDataBinding.videoView.setVideoPath(twoVideoUrl);
                } else {
                    playFlag = 1;
                    totalDuration = videoSplitLists.get(0).getDuration();
                    mDataBinding.videoView.setVideoPath(oneVideoUrl);
                }
                // The seek bar, labels and play icon are reset for the newly loaded clip before it
                // starts.
                mDataBinding.seekBar.setMax((int) totalDuration);
                mDataBinding.tvStartTime.setText("00:00");
                mDataBinding.tvEndTime.setText(TimeFormatUtil.format(totalDuration, "mm:ss"));

                mDataBinding.ivPlay.setImageResource(R.drawable.aazt);
                mDataBinding.videoView.start();
            }
        });

        mDataBinding.ivVideoSplitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // These buttons share onClickCallback, which dispatches on the view id.
        mDataBinding.ivVideoSplitConfirm.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivVideoSplitOne.setOnClickListener(this);
        mDataBinding.ivVideoSplitExchange.setOnClickListener(this);
        mDataBinding.ivVideoSplitTwo.setOnClickListener(this);

        // Only the end of a drag seeks the player; progress changes during the drag are ignored,
        // and the seek bar value is in milliseconds like getCurrentPosition.
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止拖拽时跳转到当前位置播放
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Receives the clip chosen in SelectVideoActivity; request code 100 replaces slot 0 and 200
     * replaces slot 1, matching the codes used when launching it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {//oneVideo
                String exchangeUrl = data.getStringExtra("exchangeUrl");
                // A missing duration extra yields 0, which becomes the seek bar maximum if this
                // slot is the one loaded.
                long exchangeDuration = data.getLongExtra("exchangeDuration", 0);
                videoSplitLists.set(0, new VideoClip(exchangeUrl, exchangeDuration, false));
                oneVideoUrl = videoSplitLists.get(0).getPath();
                Glide.with(mContext).load(oneVideoUrl).into(mDataBinding.ivVideoSplitOne);
                // The player and the loaded clip's length change only when the replaced clip is the
                // one currently loaded. Otherwise only its thumbnail changes.
                if (playFlag == 1) {
                    totalDuration = videoSplitLists.get(0).getDuration();
                    mDataBinding.seekBar.setMax((int) totalDuration);
                    mDataBinding.tvStartTime.setText("00:00");
                    mDataBinding.tvEndTime.setText(TimeFormatUtil.format(totalDuration, "mm:ss"));
                    mDataBinding.videoView.setVideoPath(oneVideoUrl);
                }
                // Runs whether or not the player was reloaded, returning the current clip to its
                // first frame.
                mDataBinding.videoView.seekTo(1);
            } else if (requestCode == 200) {//twoVideo
                String exchangeUrl = data.getStringExtra("exchangeUrl");
                long exchangeDuration = data.getLongExtra("exchangeDuration", 0);
                videoSplitLists.set(1, new VideoClip(exchangeUrl, exchangeDuration, false));
                twoVideoUrl = videoSplitLists.get(1).getPath();
                Glide.with(mContext).load(twoVideoUrl).into(mDataBinding.ivVideoSplitTwo);
                if (playFlag == 2) {
                    totalDuration = videoSplitLists.get(1).getDuration();
                    mDataBinding.tvStartTime.setText("00:00");
                    mDataBinding.tvEndTime.setText(TimeFormatUtil.format(totalDuration, "mm:ss"));
                    mDataBinding.seekBar.setMax((int) totalDuration);
                    mDataBinding.videoView.setVideoPath(twoVideoUrl);
                }
                mDataBinding.videoView.seekTo(1);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoSplitConfirm:
                // Paths are collected in list order, so the merged file plays slot 0 first and
                // slot 1 second, the order shown after any swap.
                List<String> list = new ArrayList<>();
                for (VideoClip videoClip : videoSplitLists) {
                    list.add(videoClip.getPath());
                }
                showDialog("正在拼接视频0%");
                // Each progress callback reopens the dialog with the new percentage; failure and
                // success both close it.
                VideoMerger.getInstance().merge(list, new MergeListener() {
                    @Override
                    public void onFailure(String errorMsg) {
                        dismissDialog();
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("视频拼接失败，请换个视频尝试");
                    }

                    @Override
                    public void onProgress(int progress) {
                        showDialog("正在拼接视频" + progress + "%");
                    }

                    @Override
                    public void onSuccess(String dstPath) {
                        // Converting the output path into a Uri runs in the background through
                        // RxUtil; accept then closes the dialog, shows the saved message and ends
                        // the screen.
                        RxUtil.create(new RxUtil.Callback<Uri>() {
                            @Override
                            public void doBackground(ObservableEmitter<Uri> emitter) {
                                emitter.onNext(UriUtils.getUriFromPath(mContext, dstPath));
                            }

                            @Override
                            public void accept(Uri uri) {
                                dismissDialog();
                                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("视频拼接成功，已保存到相册");
                                finish();
                            }
                        });
                    }
                });
                break;
            // The icon tracks the new state, aazt while playing and aazts while paused, and the
            // timer task runs only while playing.
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazts);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            // Sets the paused icon and stops the timer before leaving; the static fields of
            // SelectVideoActivity are assigned, with this slot's current path, before that
            // activity is started.
            case R.id.ivVideoSplitOne:
                mDataBinding.ivPlay.setImageResource(R.drawable.aazts);
                stopTime();
                SelectVideoActivity.selectVideoType = 2;
                SelectVideoActivity.selectVideoUrl = videoSplitLists.get(0).getPath();
                SelectVideoActivity.hasPermission = true;
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 100);
                break;
            case R.id.ivVideoSplitExchange:
                // After the swap, slot 0 is reloaded into the player and playFlag set to 1
                // whichever clip was playing, and the labels and seek bar are reset to its length.
                Collections.swap(videoSplitLists, 0, 1);
                oneVideoUrl = videoSplitLists.get(0).getPath();
                twoVideoUrl = videoSplitLists.get(1).getPath();
                Glide.with(mContext).load(oneVideoUrl).into(mDataBinding.ivVideoSplitOne);
                Glide.with(mContext).load(twoVideoUrl).into(mDataBinding.ivVideoSplitTwo);
                mDataBinding.videoView.setVideoPath(oneVideoUrl);
                playFlag = 1;
                totalDuration = videoSplitLists.get(0).getDuration();
                mDataBinding.seekBar.setMax((int) totalDuration);
                mDataBinding.tvStartTime.setText("00:00");
                mDataBinding.tvEndTime.setText(TimeFormatUtil.format(totalDuration, "mm:ss"));
                mDataBinding.videoView.seekTo(1);
                break;
            case R.id.ivVideoSplitTwo:
                mDataBinding.ivPlay.setImageResource(R.drawable.aazts);
                stopTime();
                SelectVideoActivity.selectVideoType = 2;
                SelectVideoActivity.selectVideoUrl = videoSplitLists.get(1).getPath();
                SelectVideoActivity.hasPermission = true;
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 200);
                break;
        }
    }

    /**
     * Posts the task for an immediate first run; from then on it keeps rescheduling itself.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes any pending run of the task, which ends the refresh loop.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    public final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.tvStartTime.setText(TimeFormatUtil.format(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.tvEndTime.setText(TimeFormatUtil.format(totalDuration, "mm:ss"));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            // Re-posts itself every 500 ms until stopTime removes it.
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Ends the refresh loop so it does not keep posting after the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }

    /**
     * Coming back from the selection screen or from the background shows the clip near its start
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }
}
