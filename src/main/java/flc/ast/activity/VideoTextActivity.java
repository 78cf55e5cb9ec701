/*
 * Lets the user pick a video through VideoImportActivity, preview it with play, pause and a seek
 * bar, put typed text on an overlay in one of sixteen colours, and export the video with that
 * overlay drawn over it. Import and replace both launch the picker under request code 1005. The
 * returned path drives setPlayer, which starts playback and a 500 ms progress task on mHandler,
 * and setSticker, which records the video's pixel size and keeps the overlay the same size as the
 * player. Saving hides the overlay's help box, waits, renders the overlay to a PNG in the
 * background, then hands it with the video to EpEditor. Most controls do nothing until a video
 * path is set.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.QrColorAdapter;
import flc.ast.databinding.ActivityVideoTextBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.AppPathUtil;
import util.BitmapUtil2;
import util.FileOps;
import util.TimeFormatUtil;

import bean.ColorItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import video.huliess.editor.R;

/**
 * Puts text over an imported video. The text in txtStickerView is saved as a PNG and drawn over
 * every frame of the export.
 */
public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {
    
    /**
     * Colour swatch adapter; initData fills it with sixteen ColorItems, and only the first, white,
     * starts selected.
     */
    private QrColorAdapter colorAdapter;

    /**
     * Created in setPlayer and used to schedule mTaskUpdateTime; it stays null until a video is
     * loaded, which is why the stopTime calls are guarded.
     */
    private Handler mHandler;
    /**
     * Set in onPrepared and passed to EpDraw alongside position 0,0, so the overlay PNG is placed
     * over the video frame at the video's own size.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Duration from MediaUtil.getDuration, used as the seek bar maximum and for the right-hand
     * time label.
     */
    private long videoLength;
    
    /**
     * Null until the picker returns; every control other than back, import and replace returns
     * early while it is null or empty.
     */
    private String videoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }
    
    @Override
    public void initData() {
        List<ColorItem> lists = new ArrayList<>();
        lists.add(new ColorItem("#FFFFFF", true));
        lists.add(new ColorItem("#DFDFDF", false));
        lists.add(new ColorItem("#A2A2A2", false));
        lists.add(new ColorItem("#666666", false));
        lists.add(new ColorItem("#000000", false));
        lists.add(new ColorItem("#FAC3C3", false));
        lists.add(new ColorItem("#F2975C", false));
        lists.add(new ColorItem("#D15151", false));
        lists.add(new ColorItem("#6F2020", false));
        lists.add(new ColorItem("#FFCEAB", false));
        lists.add(new ColorItem("#FFBC7B", false));
        lists.add(new ColorItem("#FF9A2B", false));
        lists.add(new ColorItem("#60D482", false));
        lists.add(new ColorItem("#4DEDCA", false));
        lists.add(new ColorItem("#45A8E4", false));
        lists.add(new ColorItem("#B438C9", false));
        colorAdapter.setList(lists);
        //第一个颜色为默认颜色,所以initData里就设置字体默认颜色为第一个
        mDataBinding.txtStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(0).color));
    }

    /**
     * oldPosition starts at 0 because the first swatch is created selected, so the first tap
     * clears that swatch.
     */
    private int oldPosition = 0;
    private int selPosition = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
        // Colours cannot be changed before a video is loaded.
        if (videoPath == null || TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Clearing the old swatch before marking the new one keeps a single highlighted colour:
        // tapping 3 then 7 unmarks 3 and marks 7.
        colorAdapter.getItem(oldPosition).selected = false;
        oldPosition = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyDataSetChanged();
        selPosition = position;
        
        // Only the overlay's text colour changes here; the export picks it up because saveVideo
        // renders the view as it currently stands.
        mDataBinding.txtStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).color));
        
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoTextSave.setOnClickListener(this);
        mDataBinding.ivVideoTextImport.setOnClickListener(this);
        mDataBinding.ivVideoTextPlay.setOnClickListener(this);
        mDataBinding.ivVideoTextShow.setOnClickListener(this);
        mDataBinding.ivVideoTextReplace.setOnClickListener(this);
        // Eight columns, so the sixteen swatches fill exactly two rows.
        mDataBinding.rvVideoTextList.setLayoutManager(new GridLayoutManager(mContext, 8));
        colorAdapter = new QrColorAdapter();
        mDataBinding.rvVideoTextList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current video and player as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1005:
                    // Once a video is loaded, the replace button, player and overlay appear and
                    // the import button is hidden.
                    mDataBinding.ivVideoTextReplace.setVisibility(View.VISIBLE);
                    mDataBinding.videoView.setVisibility(View.VISIBLE);
                    mDataBinding.txtStickerView.setVisibility(View.VISIBLE);
                    mDataBinding.ivVideoTextImport.setVisibility(View.GONE);

                    videoPath = data.getStringExtra("VideoPath");
                    // The duration must be known before setPlayer runs, because it sets the seek
                    // bar range and the end label.
                    videoLength = MediaUtil.getDuration(videoPath);
                    setPlayer();
                    setSticker();
                    break;
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoTextPlay:
                if (videoPath == null || TextUtils.isEmpty(videoPath)) {
                    return;
                }
                // Play toggles between start and pause, pairing each with starting or stopping the
                // progress task, so the seek bar advances only while the video plays.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoTextPlay.setImageResource(R.drawable.iv_play_start);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoTextPlay.setImageResource(R.drawable.iv_play_stop);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoTextReplace:
            case R.id.ivVideoTextImport:
                // ivVideoTextReplace and ivVideoTextImport stay disabled while the picker is open,
                // and onResume enables them again, so repeated taps do not stack pickers.
                mDataBinding.ivVideoTextReplace.setEnabled(false);
                mDataBinding.ivVideoTextImport.setEnabled(false);
                startActivityForResult(new Intent(this, VideoImportActivity.class), 1005);
                break;
            case R.id.ivVideoTextShow:
                if (videoPath == null || TextUtils.isEmpty(videoPath)) {
                    return;
                }
                // Empty input is rejected, and the overlay keeps its previous text.
                if (TextUtils.isEmpty(mDataBinding.etVideoText.getText().toString())) {
                    ToastUtils.showShort("请输入文字");
                    return;
                }
                mDataBinding.txtStickerView.setText(mDataBinding.etVideoText.getText().toString());
                break;
            case R.id.ivVideoTextSave:
                if (videoPath == null || TextUtils.isEmpty(videoPath)) {
                    return;
                }
                // saveVideo captures txtStickerView as a bitmap, so the help box must be off and redrawn before
                // that capture.
                mDataBinding.txtStickerView.setShowHelpBox(false);
                //延迟一些，让边框不显示
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveVideo();
                    }
                }, 500);
                break;
        }
        
    }

    /**
     * Renders txtStickerView to a PNG under "/image" on a background thread; on success it starts
     * an EpEditor export of the video, with that PNG drawn over it, to a new .mp4 under
     * "/myVideo". Progress and the outcome arrive in EditorExecCallback.
     */
    private void saveVideo() {
        // ivVideoTextSave is enabled again in accept whether or not the PNG was written.
        mDataBinding.ivVideoTextSave.setEnabled(false);
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            // Set in doBackground and read in accept, carrying the PNG path between the background
            // step and the result step.
            public String imagePath;

            @Override
            public void doBackground(ObservableEmitter<Boolean> e) {
                //把文字视图保存为图片
                Bitmap viewBitmap = BitmapUtil2.getViewBitmap(mDataBinding.txtStickerView);
                imagePath = FileUtil.generateFilePath("/image", ".png");
                Boolean isSuccess = BitmapUtil2.saveBitmap(viewBitmap, FileOps.getFile(imagePath),
                        Bitmap.CompressFormat.PNG, 100, false);
                e.onNext(isSuccess);
            }

            @Override
            public void accept(Boolean isSuccess) {
                mDataBinding.ivVideoTextSave.setEnabled(true);
                // If the PNG was not written, no export starts and no message is shown.
                if (isSuccess) {
                    EpDraw epDraw = new EpDraw(imagePath, 0, 0, videoWidth, videoHeight, false);
                    epDraw.setRotate(0);
                    String path = FileUtil.generateFilePath("/myVideo", ".mp4");
                    EpVideo epVideo = new EpVideo(videoPath);
                    epVideo.addDraw(epDraw);
                    EpEditor.exec(epVideo, new EpEditor.OutputOption(path), new EditorExecCallback());
                }
            }
        });
    }

    /**
     * Loads videoPath into videoView and starts playing at once, after resetting the time labels
     * and the seek bar range.
     */
    private void setPlayer() {
        if (mHandler != null) {
            // A replaced video's update task stops here; the new video's task starts below.
            stopTime();
        }
        mHandler = new Handler();
        // The seek bar range equals the duration, so its progress maps directly to videoView
        // positions; for example, a duration of 90000 gives a maximum of 90000.
        mDataBinding.sbVideoText.setMax((int) videoLength);
        mDataBinding.tvVideoTextSBLeft.setText("00:00");
        mDataBinding.tvVideoTextSBRight.setText(TimeFormatUtil.formatTime(videoLength, "mm:ss"));
        mDataBinding.sbVideoText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the user releases the thumb, not while dragging.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });

        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions playback at 1, the same point the completion listener rewinds to.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the labels and bar reset to the start and the progress task stops,
                // so the next play tap plays from the beginning.
                mDataBinding.tvVideoTextSBLeft.setText("00:00");
                mDataBinding.tvVideoTextSBRight.setText(TimeFormatUtil.formatTime(videoLength, "mm:ss"));
                mDataBinding.sbVideoText.setProgress(0);
                mDataBinding.ivVideoTextPlay.setImageResource(R.drawable.iv_play_start);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoTextPlay.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoView.start();
        startTime();
    }

    private void setSticker() {

        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The video's pixel size is read once the player is prepared; saveVideo uses it
                // for the overlay's size in the export.
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
            }
        });

        // Sizes txtStickerView to videoView after every layout pass: width is right minus left and
        // height is bottom minus top. For example, left 0 and right 1080 give a width of 1080.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {


                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.txtStickerView.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.txtStickerView.setLayoutParams(layoutParams);
            }
        });
    }


    /**
     * Writes the current position to the left label and the seek bar, then posts itself again 500
     * ms later until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTextSBLeft.setText(TimeFormatUtil.formatTime(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoText.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        // post, not postDelayed, so the first update happens at once instead of after 500 ms.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removing the pending post ends the loop, because each run schedules only the next one.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoTextPlay.setImageResource(R.drawable.iv_play_start);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.ivVideoTextReplace.setEnabled(true);
        mDataBinding.ivVideoTextImport.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            stopTime();
        }
        // Deletes the folder at the app path plus "/image" when the activity is destroyed.
        String imagePath = AppPathUtil.getAppPath() + "/image";
        FileOps.deleteDir(imagePath);
    }

    /**
     * The export's listener: shows its progress, then dismisses the dialog and tells where the
     * video went or that it failed.
     */
    private class EditorExecCallback implements OnEditorListener {
        @Override
        public void onSuccess() {
            dismissDialog();
            ToastUtils.showShort("已保存到文件夹模块,我的视频中");
        }

        @Override
        public void onFailure() {
            dismissDialog();
            ToastUtils.showShort("保存失败");
        }

        @Override
        public void onProgress(float progress) {
            // progress is a fraction that is scaled and truncated, so 0.459 shows as 45%.
            showDialog("正在保存中..." + (int) (progress * 100) + "%");
        }
    }
}
