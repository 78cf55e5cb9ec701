/*
 * Shows one wallpaper image taken from the static path field, lets the user download it to public
 * storage, and offers a full-screen preview mode. Tapping start sets isPre and hides the back,
 * download and start buttons behind previewScreen. Tapping the image or pressing back calls
 * cancelPre to restore them. Downloading asks for storage permission first, then hands path to
 * Downloader with mCallback, which closes the dialog and makes the button clickable again.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallPreviewBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import video.huliess.editor.R;

public class WallPreviewActivity extends BaseAc<ActivityWallPreviewBinding> {

    /**
     * Image URL set by WallpaperActivity before this screen starts. initData loads it with Glide.
     */
    public static String path = "";

    /**
     * True while preview mode hides the controls. Back presses and image taps check it.
     */
    private boolean isPre = false;

    @Override
    public int onCreate() {
        return R.layout.activity_wall_preview;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivPreviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WallPreviewActivity.this.finish();
            }
        });
        mDataBinding.ivPreviewDown.setOnClickListener(this);
        mDataBinding.ivPreviewStart.setOnClickListener(this);
        mDataBinding.ivPreviewImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (path == null) return;
        Glide.with(mContext).load(path).into(mDataBinding.ivPreviewImg);
    }

    @Override
    public void onBackPressed() {
        // In preview mode, back only leaves the preview and keeps the screen open.
        if (isPre) {
            cancelPre();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Outside preview mode, tapping the image does nothing.
            case R.id.ivPreviewImg:
                if (isPre) {
                    cancelPre();
                }
                break;
            case R.id.ivPreviewDown:
                // Blocks repeat downloads. The button becomes clickable again in mCallback's
                // onComplete or onFail, or when the permission is denied.
                mDataBinding.ivPreviewDown.setClickable(false);
                downImg();
                break;
            case R.id.ivPreviewStart:
                isPre = true;
                mDataBinding.ivPreviewBack.setVisibility(View.GONE);
                mDataBinding.ivPreviewDown.setVisibility(View.GONE);
                mDataBinding.ivPreviewStart.setVisibility(View.GONE);
                mDataBinding.previewScreen.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void cancelPre() {
        isPre = false;
        mDataBinding.ivPreviewBack.setVisibility(View.VISIBLE);
        mDataBinding.ivPreviewDown.setVisibility(View.VISIBLE);
        mDataBinding.ivPreviewStart.setVisibility(View.VISIBLE);
        mDataBinding.previewScreen.setVisibility(View.GONE);
    }

    private void downImg() {
        // The download only starts from onGranted.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission2))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog("正在下载中...");
                    // The file name is the current time in milliseconds plus .jpg, so downloads
                    // made a millisecond or more apart get different names.
                    Downloader.newTask(mContext)
                        .url(path)
                        .saveToPublic(true)
                        .fileName(System.currentTimeMillis() + ".jpg")
                        .start(mCallback);
                }

                @Override
                public void onDenied() {
                    mDataBinding.ivPreviewDown.setClickable(true);
                }
            })
            .request();
    }

    /**
     * Shared by every download from this screen. Only completion and failure are handled.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {

        }

        @Override
        public void onProgress(long total, long progress, int percent) {

        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            dismissDialog();
            mDataBinding.ivPreviewDown.setClickable(true);
            ToastUtils.showShort("下载成功！");
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            mDataBinding.ivPreviewDown.setClickable(true);
            ToastUtils.showShort("下载失败！");
        }
    };

}
