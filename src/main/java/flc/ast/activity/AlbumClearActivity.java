/*
 * Shows a three-column grid of device pictures or videos, chosen by the static isPic flag, and
 * deletes the items the user selects. initData asks for media access, and getPicData or
 * getVideoData then loads media in the background and fills the matching adapter. Item taps and
 * the select-all button change each item's selected flag and keep listSel, the shared list of
 * selected URIs, in step with it. Delete asks for storage-management permission, removes each URI
 * in listSel through the content resolver in the background, and DelayedCallback reloads the grid
 * half a second later.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelPicAdapter;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityAlbumClearBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import bean.PicItem;
import bean.VideoItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import video.huliess.editor.R;

import media.MediaLoader;

public class AlbumClearActivity extends BaseAc<ActivityAlbumClearBinding> {
    /**
     * Static and read in initView, getPermission, isAllSel and onClickCallback, so it must be set
     * before the activity starts; it decides which adapter, grid and title are in use.
     */
    public static boolean isPic;
    private SelPicAdapter picAdapter;
    private SelVideoAdapter videoAdapter;
    private List<PicItem> listPicShow = new ArrayList<>();
    private List<VideoItem> listVideoShow = new ArrayList<>();
    /**
     * Decides what the select-all button does next: when true a press clears every item, when
     * false a press selects every item.
     */
    private boolean isAll = false;

    /**
     * Selected items' URIs as strings; the delete loop reads exactly this list, so it must match
     * the adapter's selected flags before delete is pressed.
     */
    List<String> listSel = new ArrayList<>();

    /**
     * Rebuilds listSel from scratch from the selected flags, then sets isAll by comparing counts:
     * with 5 items and 5 selected isAll becomes true and the off image shows; with 4 selected it
     * becomes false and the on image shows. An empty adapter gives 0 equal to 0, so isAll is true.
     */
    private void isAllSel() {
        listSel.clear();
        if (isPic) {
            for (PicItem picItem : picAdapter.getData()) {
                if (picItem.selected) {
                    listSel.add(picItem.uri);
                }
            }
            if (listSel.size() != picAdapter.getData().size()) {
                isAll = false;
                mDataBinding.ivAlbumClearAllSel.setImageResource(R.drawable.iv_album_all_on);
            } else {
                isAll = true;
                mDataBinding.ivAlbumClearAllSel.setImageResource(R.drawable.iv_album_all_off);
            }
        } else {
            for (VideoItem videoItem : videoAdapter.getData()) {
                if (videoItem.selected) {
                    listSel.add(videoItem.uri);
                }
            }
            if (listSel.size() != videoAdapter.getData().size()) {
                isAll = false;
                mDataBinding.ivAlbumClearAllSel.setImageResource(R.drawable.iv_album_all_on);
            } else {
                isAll = true;
                mDataBinding.ivAlbumClearAllSel.setImageResource(R.drawable.iv_album_all_off);
            }
        }
    }

    /**
     * Expects listSel to be empty on entry, which onClickCallback ensures; clearing leaves it
     * empty, while selecting appends every item's URI.
     */
    private void picAllSel() {
        if (isAll) {
            isAll = false;
            for (PicItem picItem : picAdapter.getData()) {
                picItem.selected = false;
            }
            mDataBinding.ivAlbumClearAllSel.setImageResource(R.drawable.iv_album_all_on);
        } else {
            isAll = true;
            for (PicItem picItem : picAdapter.getData()) {
                picItem.selected = true;
                listSel.add(picItem.uri);
            }
            mDataBinding.ivAlbumClearAllSel.setImageResource(R.drawable.iv_album_all_off);
        }
        // A full refresh is needed because every item's flag may have changed.
        picAdapter.notifyDataSetChanged();
    }

    private void videoAllSel() {
        if (isAll) {
            isAll = false;
            for (VideoItem videoItem : videoAdapter.getData()) {
                videoItem.selected = false;
            }
            mDataBinding.ivAlbumClearAllSel.setImageResource(R.drawable.iv_album_all_on);
        } else {
            isAll = true;
            for (VideoItem videoItem : videoAdapter.getData()) {
                videoItem.selected = true;
                listSel.add(videoItem.uri);
            }
            mDataBinding.ivAlbumClearAllSel.setImageResource(R.drawable.iv_album_all_off);
        }
        videoAdapter.notifyDataSetChanged();
    }


    @Override
    public int onCreate() {
        return R.layout.activity_album_clear;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivAlbumClearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These two buttons are told apart by view id in onClickCallback.
        mDataBinding.ivAlbumClearAllSel.setOnClickListener(this);
        mDataBinding.ivAlbumClearDelete.setOnClickListener(this);
        if (isPic) {
            mDataBinding.tvAlbumClearTitle.setText("清理手机图片");
        } else {
            mDataBinding.tvAlbumClearTitle.setText("清理手机视频");
        }

        // Both grids are set up whatever the mode; the loader for the current mode hides the other
        // one.
        mDataBinding.rvAlbumClearPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new SelPicAdapter();
        mDataBinding.rvAlbumClearPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(this);

        mDataBinding.rvAlbumClearVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.rvAlbumClearVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.editMode = true;

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Adapter identity tells which grid was tapped; after the flag is flipped, isAllSel
        // resyncs listSel and the select-all image.
        if (adapter == picAdapter) {
            picAdapter.getItem(position).selected = !picAdapter.getItem(position).selected;
            picAdapter.notifyDataSetChanged();
        } else if (adapter == videoAdapter) {
            videoAdapter.getItem(position).selected = !videoAdapter.getItem(position).selected;
            videoAdapter.notifyDataSetChanged();
        }
        isAllSel();
    }

    private void deleteAlbum() {
        // Deletion is asked for only through this permission request; nothing is deleted until
        // onGranted runs.
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_delete_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog("删除周...");
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void accept(String s) {
                            // Runs once the background loop has emitted; the 500 ms delay
                            // postpones closing the dialog and reloading.
                            new Handler().postDelayed(new DelayedCallback(AlbumClearActivity.this), 500);
                        }

                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            // Deletes one URI at a time; the empty string emitted afterwards
                            // carries no data and only signals completion.
                            for (int i = 0; i < listSel.size(); i++) {
                                mContext.getContentResolver().delete(Uri.parse(listSel.get(i)), null, null);
                            }
                            emitter.onNext("");
                        }
                    });
                }
            }).request();
    }

    /**
     * Called from initData and again from DelayedCallback, so each reload goes through the
     * permission request before fetching data.
     */
    final void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    if (isPic) {
                        getPicData();
                    } else {
                        getVideoData();
                    }
                }
            }).request();
    }

    private void getPicData() {
        // Cleared first so that a reload after a delete does not append the new items to the old
        // ones.
        listPicShow.clear();
        // Only the picture grid is used in this mode.
        mDataBinding.rvAlbumClearVideo.setVisibility(View.GONE);
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> listPic) {
                if (listPic.size() > 0) {
                    for (SelectMediaEntity entity : listPic) {
                        // Every loaded picture starts unselected, which keeps listSel and the
                        // flags consistent after a reload.
                        listPicShow.add(new PicItem(entity.getPath(), entity.getUri(), false));
                    }
                }
                // With nothing loaded, the grid is hidden and the albumClearEmpty view is shown
                // instead.
                if (listPicShow.size() > 0) {
                    picAdapter.setList(listPicShow);
                    mDataBinding.rvAlbumClearPic.setVisibility(View.VISIBLE);
                    mDataBinding.albumClearEmpty.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvAlbumClearPic.setVisibility(View.GONE);
                    mDataBinding.albumClearEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The loader is passed 1 here and 2 in getVideoData.
                emitter.onNext(MediaLoader.loadMedia(mContext, 1));
            }
        });
    }

    /**
     * Mirrors getPicData for videos, also keeping each entity's duration in the VideoItem.
     */
    private void getVideoData() {
        // Cleared first so that a reload after a delete does not append the new items to the old
        // ones.
        listVideoShow.clear();
        mDataBinding.rvAlbumClearPic.setVisibility(View.GONE);
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> listVideo) {
                if (listVideo.size() > 0) {
                    for (SelectMediaEntity entity : listVideo) {
                        // Every loaded video starts unselected, keeping listSel and the flags
                        // consistent after a reload.
                        listVideoShow.add(new VideoItem(entity.getPath(), entity.getDuration(), entity.getUri(), false));
                    }
                }
                // With nothing loaded, the grid is hidden and the albumClearEmpty view is shown
                // instead.
                if (listVideoShow.size() > 0) {
                    videoAdapter.setList(listVideoShow);
                    mDataBinding.rvAlbumClearVideo.setVisibility(View.VISIBLE);
                    mDataBinding.albumClearEmpty.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvAlbumClearVideo.setVisibility(View.GONE);
                    mDataBinding.albumClearEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, 2));
            }
        });
    }


    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAlbumClearAllSel:
                // Cleared before the toggle so that picAllSel or videoAllSel can rebuild it from
                // an empty start.
                listSel.clear();
                if (isPic) {
                    picAllSel();
                } else {
                    videoAllSel();
                }
                break;
            case R.id.ivAlbumClearDelete:
                // With nothing selected the user gets a toast and no permission request is made.
                if (this.listSel.size() == 0) {
                    ToastUtils.showShort("请选择删除项");
                    return;
                }
                deleteAlbum();
                break;
        }
    }

    /**
     * After a delete: closes the progress dialog, tells the user and reloads the grid, whose items
     * all start unselected.
     */
    private static class DelayedCallback implements Runnable {
        private final AlbumClearActivity activity;

        DelayedCallback(AlbumClearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.dismissDialog();
            ToastUtils.showShort("删除成功");
            // The deleted URIs are gone, so the list is emptied before getPermission reloads the
            // media.
            activity.listSel.clear();
            activity.getPermission();
        }
    }
}
