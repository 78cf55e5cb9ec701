/*
 * Records video from a camera preview once the camera and microphone permissions are granted, with
 * a lens flip, start and stop controls and a seconds counter. Each recording goes to a fresh
 * work-path file. The camera's recording callbacks swap the start button and the stop panel, and
 * start or stop a Handler loop that raises mRecordTime once a second. When the finished file
 * arrives, it is copied on a background thread to a new .mp4 path under "/myVideo". The start
 * button stays disabled and a progress dialog stays up until the copy completes.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShotVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

import util.FileOps;

import video.huliess.editor.R;

public class ShotVideoActivity extends BaseAc<ActivityShotVideoBinding> {

    /**
     * Created in initView with no looper argument, so it posts to the thread that ran initView.
     */
    private Handler mHandler;
    /**
     * Seconds elapsed in the current recording; startRecordTime resets it.
     */
    private int mRecordTime;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_video;
    }

    @Override
    public void initView() {
        //功能位置点击量统计
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivShotVideoBack.setOnClickListener(v -> finish());
        mDataBinding.ivShotVideoReversal.setOnClickListener(this);
        mDataBinding.ivShotVideoStart.setOnClickListener(this);
        mDataBinding.rlShotVideoStop.setOnClickListener(this);
        mHandler = new Handler();
        mRecordTime = 0;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivShotVideoReversal:
                mDataBinding.cameraView.setFacing(mDataBinding.cameraView.getFacing() == Facing.BACK ? Facing.FRONT : Facing.BACK);
                break;
            case R.id.ivShotVideoStart:
                String videoFilePath = WorkPathUtil.generateVideoFilePath(null);
                // If no path is generated, the tap does nothing.
                if (videoFilePath != null) {
                    mDataBinding.cameraView.takeVideo(new File(videoFilePath));
                }
                break;
            case R.id.rlShotVideoStop:
                // Stop acts only while recording, so a tap at any other time is ignored.
                if (mDataBinding.cameraView.isTakingVideo()) {
                    mDataBinding.cameraView.stopVideo();
                }
                break;
        }
    }

    private void initCameraView() {
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(this);
        int screenHeight = DensityUtil.getHeight(this);
        int targetArea = screenWidth * screenHeight;
        SizeSelector maxSize = SizeSelectors.maxArea(targetArea);
        //只保留宽度等于屏幕宽度的尺寸
        SizeSelector rsize = SizeSelectors.withFilter(size -> size.getWidth() == screenWidth);
        // Uses the same size rule as the photo screen: area at most the screen area and width
        // equal to the screen width.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(maxSize, rsize));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                //拍摄的视频回调
                File videoFile = result.getFile();
                // Recording always goes through takeVideo(File), so a file is expected; a null one
                // throws instead of being saved.
                if (videoFile == null) {
                    throw new RuntimeException("File is only available when takeVideo(File) is used.");
                }
                // The recorder's file is copied by its path.
                saveVideo(videoFile.getPath());
            }

            @Override
            public void onCameraClosed() {

            }

            @Override
            public void onCameraError(@NonNull CameraException cameraException) {

            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions cameraOptions) {

            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {

            }

            @Override
            public void onVideoRecordingEnd() {
                //停止捕获
                mDataBinding.ivShotVideoStart.setVisibility(View.VISIBLE);
                mDataBinding.rlShotVideoStop.setVisibility(View.GONE);
                // The counter stops on the recording-end callback, not on the stop tap, so it also
                // stops when recording ends for another reason.
                stopRecordTime();
            }

            @Override
            public void onVideoRecordingStart() {
                //开始捕获
                mDataBinding.ivShotVideoStart.setVisibility(View.GONE);
                mDataBinding.rlShotVideoStop.setVisibility(View.VISIBLE);
                // Reset at once because the first tick comes only after a second.
                mDataBinding.tvShotVideoTime.setText("0s");
                startRecordTime();
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc(getString(R.string.get_camera_permission2))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        initCameraView();
                    }
                })
                .request();
    }

    private void saveVideo(String videoPath) {
        showDialog("保存中..");
        mDataBinding.ivShotVideoStart.setEnabled(false);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Each save gets a new .mp4 path under "/myVideo", so earlier copies are kept.
                String destPath = FileUtil.generateFilePath("/myVideo", ".mp4");
                FileOps.copy(videoPath, destPath);
                emitter.onNext(destPath);
            }

            @Override
            public void accept(String destPath) {
                dismissDialog();
                // Runs after the copy emits its destination, so the next recording can be saved.
                mDataBinding.ivShotVideoStart.setEnabled(true);
                ToastUtils.showShort("已保存到我的视频");
            }
        });
    }

    private void startRecordTime() {
        mRecordTime = 0;
        // Removing any pending run first keeps a single self-posting chain, so a restart does not
        // make the counter advance twice per second.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        // The first tick comes after 1000 ms, so the display goes "0s", "1s", "2s" and so on.
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        // Removing the pending callback breaks the self-posting chain; the last count stays on
        // screen.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            ++mRecordTime;
            // Shows the elapsed seconds, for example 75 ticks give "75s".
            mDataBinding.tvShotVideoTime.setText(mRecordTime + "s");
            // Posts itself again, which gives a once-per-second loop until stopRecordTime removes
            // it.
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };
}
