/*
 * Previews and re-times one clip whose path and length arrive through static fields, which must be
 * set before the screen starts. initData builds six speed items with 1X checked, shows the clip's
 * length at that speed and starts playback. Picking a speed moves the check, updates the speed
 * field and recomputes the shown length. Save passes the current speed to EpEditor.speed and
 * writes a new .mp4. The chosen speed changes only the shown length and the saved file; the
 * preview keeps playing at normal rate.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.media.MediaPlayer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.data.model.SpeedItem;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoSpeedAdapter;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.TimeFormatUtil;

import stark.common.basic.utils.FileUtil;

import video.huliess.editor.R;

/**
 * Speed screen: plays the clip chosen in SelectVideoActivity, lists the speeds (one checked) with
 * the clip's length at the checked one, and saves the clip at that speed, picture and sound, into
 * /myVideo.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    /** The clip chosen in SelectVideoActivity (type 1) and its length in ms; set before start. */
    public static String videoSpeedUrl;
    /**
     * Length of the clip in ms; showLength divides it by the chosen speed.
     */
    public static long videoSpeedTotalDuration;

    /**
     * Holds the speed items; item taps reach onItemClickCallback.
     */
    private final VideoSpeedAdapter mSpeedAdapter = new VideoSpeedAdapter();
    /**
     * Starts at 1 so that the 1X item starts checked and the shown length is the original one.
     * Every listed speed is positive, so the division in showLength stays finite.
     */
    private float speed = 1f;

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        // Back leaves without saving anything.
        mDataBinding.ivVideoSpeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save and play taps are both handled in onClickCallback, told apart by view id.
        mDataBinding.ivVideoSpeedSave.setOnClickListener(this);
        mDataBinding.ivVideoSpeedPlay.setOnClickListener(this);
        // The speeds appear as one horizontal row.
        mDataBinding.rvVideoSpeed.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvVideoSpeed.setAdapter(mSpeedAdapter);
        mSpeedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<SpeedItem> list = new ArrayList<>();
        // Labels come from float to string, so they read "0.5X", "1.0X", "2.0X" and so on. The
        // exact == test is reliable because both sides come from the literal 1f.
        for (float s : new float[]{0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f}) {
            list.add(new SpeedItem(s + "X", s, s == speed));
        }
        mSpeedAdapter.setNewInstance(list);
        // Sets the time text before playback starts, from the initial speed of 1.
        showLength();
        mDataBinding.videoView.setVideoPath(videoSpeedUrl);
        // When playback ends the icon goes back to "play", so the next tap restarts the clip
        // through the else branch below.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.iv_play_start);
            }
        });
        // The icon shows the stop image whenever the clip is playing.
        mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoView.start();
    }

    private void showLength() {
        // Shows length divided by speed. For example, 60000 ms at 2.0 gives 30000, shown as
        // "00:30", and at 0.75 it gives 80000, shown as "01:20". The cast drops fractions of a
        // millisecond.
        mDataBinding.tvVideoSpeedTime.setText(TimeFormatUtil.format((long) (videoSpeedTotalDuration / speed), "mm:ss"));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing every item first keeps exactly one item checked.
        for (SpeedItem item : mSpeedAdapter.getData()) {
            item.setChecked(false);
        }
        mSpeedAdapter.getItem(position).setChecked(true);
        // A full refresh redraws both the previously checked cell and the new one.
        mSpeedAdapter.notifyDataSetChanged();
        // Later saves use this value; a save already running keeps the speed it was started with.
        speed = mSpeedAdapter.getItem(position).getSpeed();
        showLength();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSpeedPlay:
                // The icon and the player state are toggled together, so the icon always shows the
                // next action.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.iv_play_start);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.iv_play_stop);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.ivVideoSpeedSave:
                saveVideo();
                break;
        }
    }

    /** Save stays disabled while the job runs, so one tap makes one file. */
    private void saveVideo() {
        // Save stays disabled while the job runs, so one tap makes one file.
        mDataBinding.ivVideoSpeedSave.setEnabled(false);
        // Each save gets a new file path under /myVideo, so earlier saves are not overwritten.
        String outPath = FileUtil.generateFilePath("/myVideo", ".mp4");
        EpEditor.speed(videoSpeedUrl, outPath, speed, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Both outcomes close the progress dialog and enable save again.
                dismissDialog();
                mDataBinding.ivVideoSpeedSave.setEnabled(true);
                ToastUtils.showShort("已保存到文件夹模块,我的视频中");
            }

            @Override
            public void onFailure() {
                dismissDialog();
                // Removes whatever partial output the failed job left behind.
                new File(outPath).delete();
                mDataBinding.ivVideoSpeedSave.setEnabled(true);
                ToastUtils.showShort("保存失败");
            }

            @Override
            public void onProgress(float progress) {
                // Progress is scaled by 100 and rounded, so 0.456 is shown as "正在保存 46%"; each
                // call updates the same dialog text.
                showDialog("正在保存 " + Math.round(progress * 100) + "%");
            }
        });
    }
}
