/*
 * Opens a camera preview once the camera permission is granted, lets the user flip between the
 * back and front lenses, and takes a still photo. The picture is decoded to a bitmap and handed to
 * ShotLiteracyResultActivity through its static sBitmap field before that screen starts. The
 * result screen therefore depends on this assignment happening first. The capture button is
 * disabled on tap and enabled again from the bitmap or camera-error callbacks.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShotLiteracyBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;

import video.huliess.editor.R;

public class ShotLiteracyActivity extends BaseAc<ActivityShotLiteracyBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_shot_literacy;
    }

    @Override
    public void initView() {
        //功能位置点击量统计
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivShotLiteracyBack.setOnClickListener(v -> finish());
        mDataBinding.ivShotLiteracyReversal.setOnClickListener(this);
        mDataBinding.ivShotLiteracyStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The camera is configured only inside the grant callback; if the permission is refused,
        // the view is left unconfigured.
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivShotLiteracyReversal:
                // Toggles between the two facings; any facing other than BACK switches to BACK.
                mDataBinding.cameraView.setFacing(mDataBinding.cameraView.getFacing() == Facing.BACK ? Facing.FRONT : Facing.BACK);
                break;
            case R.id.ivShotLiteracyStart:
                // Disabled before capture to block repeated taps. The bitmap or error callback
                // enables it again.
                mDataBinding.ivShotLiteracyStart.setEnabled(false);
                // Guards against starting a second capture while one is still in progress.
                if (mDataBinding.cameraView.isTakingPicture()) return;
                mDataBinding.cameraView.takePicture();
                break;
        }
    }

    private void initCameraView() {
        // Binding the camera view to the activity lifecycle lets it open and close with the
        // screen.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(this);
        int screenHeight = DensityUtil.getHeight(this);
        // Example: a 1080 by 2340 screen gives a target area of 2527200 pixels.
        int targetArea = screenWidth * screenHeight;
        SizeSelector maxSize = SizeSelectors.maxArea(targetArea);
        //只保留宽度等于屏幕宽度的尺寸
        SizeSelector rsize = SizeSelectors.withFilter(size -> size.getWidth() == screenWidth);
        // A picture size must pass both selectors: its area is at most the screen area and its
        // width equals the screen width.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(maxSize, rsize));
        // onPictureTaken shows the picture and onCameraError lets the user shoot again. The other
        // callbacks are intentionally empty.
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // Decodes the captured result to a bitmap asynchronously; the hand-off to the
                // result screen happens in onBitmapReady.
                result.toBitmap(-1, -1, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap sBitmap) {
                        //拍摄的照片回调
                        mDataBinding.ivShotLiteracyStart.setEnabled(true);
                        // Static hand-off. The result screen reads it in initView and recycles it
                        // in onDestroy.
                        ShotLiteracyResultActivity.sBitmap = sBitmap;
                        startActivity(ShotLiteracyResultActivity.class);
                    }
                });
            }

            @Override
            public void onCameraClosed() {

            }

            @Override
            public void onCameraError(@NonNull CameraException cameraException) {
                mDataBinding.ivShotLiteracyStart.setEnabled(true);
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions cameraOptions) {

            }

            @Override
            public void onVideoRecordingEnd() {

            }

            @Override
            public void onVideoRecordingStart() {

            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {

            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA)
            .reqPermissionDesc(getString(R.string.get_camera_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    initCameraView();
                }
            })
            .request();
    }
}
