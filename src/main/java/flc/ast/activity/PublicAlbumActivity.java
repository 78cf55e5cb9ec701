/*
 * Lists the videos stored in the app's "myPublic" folder as a three-column grid, where a tap plays
 * the video or, in selection mode, toggles that item's selected flag. Selection mode swaps the
 * import button for an edit bar with select-all and delete. The items' flags, listSel and isAll
 * must agree: isAllSel rebuilds them after item taps, and cancelSel clears them. Deleting and
 * importing each run their file work in the background through RxUtil, then call getData to
 * rebuild the grid from disk. Import opens VideoImportActivity with request code 1006 and copies
 * the paths it returns.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityPublicAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.AppPathUtil;
import util.FileOps;

import bean.VideoItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import video.huliess.editor.R;

public class PublicAlbumActivity extends BaseAc<ActivityPublicAlbumBinding> {

    /**
     * Folder read by getData; if it does not exist the grid and select button are hidden and the
     * no-data image is shown.
     */
    private String path = AppPathUtil.getAppPath() + "/myPublic";
    private List<VideoItem> listShow = new ArrayList<>();
    private SelVideoAdapter videoAdapter;
    /**
     * True while the grid is in selection mode; the adapter's editMode is kept equal to it.
     */
    private boolean isEdit = false;
    /**
     * True only when every loaded item is selected; it picks which way the select-all button
     * toggles and which label it shows.
     */
    private boolean isAll = false;
    /**
     * Paths of the selected items; delete works from this list, so it must match the items'
     * selected flags.
     */
    private List<String> listSel = new ArrayList<>();

    /**
     * 取消选择
     */
    private void cancelSel() {
        // Leaving selection mode resets the flags, adapter editMode, isAll and listSel together,
        // so a later delete cannot act on stale paths.
        isEdit = false;
        mDataBinding.ivPublicAlbumImport.setVisibility(View.VISIBLE);
        mDataBinding.llPublicAlbumEdit.setVisibility(View.GONE);
        mDataBinding.ivPublicAlbumSel.setImageResource(R.drawable.iv_album_sel);

        for (VideoItem videoItem : videoAdapter.getData()) {
            videoItem.selected = false;
        }
        videoAdapter.editMode = false;
        videoAdapter.notifyDataSetChanged();

        isAll = false;
        mDataBinding.tvPublicAlbumAll.setText("全选");

        listSel.clear();
    }

    /**
     * 根据选中项更新全选状态
     */
    private void isAllSel() {
        // Rebuilds listSel from the flags, so it stays in adapter order. Example: 3 items with 2
        // selected gives a size of 2, not 3, so isAll becomes false.
        listSel.clear();
        for (VideoItem videoItem : videoAdapter.getData()) {
            if (videoItem.selected) {
                listSel.add(videoItem.path);
            }
        }
        if (listSel.size() == videoAdapter.getData().size()) {
            isAll = true;
            mDataBinding.tvPublicAlbumAll.setText("取消全选");
        } else {
            isAll = false;
            mDataBinding.tvPublicAlbumAll.setText("全选");
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_public_album;
    }

    @Override
    public void initView() {
        //stat
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivPublicAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPublicAlbumSel.setOnClickListener(this);
        mDataBinding.ivPublicAlbumImport.setOnClickListener(this);
        mDataBinding.tvPublicAlbumAll.setOnClickListener(this);
        mDataBinding.tvPublicAlbumDelete.setOnClickListener(this);
        // Three cells per row.
        mDataBinding.rvPublicAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.rvPublicAlbumList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        // Starts in browse mode, so item taps open the player until selection mode is turned on.
        videoAdapter.editMode = false;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPublicAlbumSel:
                // The same button enters and leaves selection mode; its icon swaps between the
                // select and cancel drawables.
                if (isEdit) {
                    cancelSel();
                } else {
                    isEdit = true;
                    mDataBinding.ivPublicAlbumImport.setVisibility(View.GONE);
                    mDataBinding.llPublicAlbumEdit.setVisibility(View.VISIBLE);
                    mDataBinding.ivPublicAlbumSel.setImageResource(R.drawable.iv_album_cancel);
                    videoAdapter.editMode = true;
                    videoAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ivPublicAlbumImport:
                // Disabled until onResume re-enables it, so repeated taps before the import screen
                // appears do not start it twice.
                mDataBinding.ivPublicAlbumImport.setEnabled(false);
                Intent intent = new Intent(this, VideoImportActivity.class);
                intent.putExtra("Flag", "AlbumImport");
                // Request code 1006 is the one onActivityResult handles.
                startActivityForResult(intent, 1006);
                break;
            case R.id.tvPublicAlbumAll:
                // Cleared in both branches: deselecting leaves it empty, while selecting refills
                // it with every path.
                listSel.clear();
                if (isAll) {
                    isAll = false;
                    for (VideoItem videoItem : videoAdapter.getData()) {
                        videoItem.selected = false;
                    }
                    mDataBinding.tvPublicAlbumAll.setText("全选");
                } else {
                    isAll = true;
                    for (VideoItem videoItem : videoAdapter.getData()) {
                        videoItem.selected = true;
                        listSel.add(videoItem.path);
                    }
                    mDataBinding.tvPublicAlbumAll.setText("取消全选");
                }
                videoAdapter.notifyDataSetChanged();
                break;
            case R.id.tvPublicAlbumDelete:
                // With nothing selected a toast is shown and no background work starts.
                if (listSel.size() == 0) {
                    ToastUtils.showShort("请选择视频");
                    return;
                }
                deleteVideo();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Flips one item's flag, then isAllSel recomputes listSel and the select-all label
            // from all flags.
            videoAdapter.getItem(position).selected = !videoAdapter.getItem(position).selected;
            videoAdapter.notifyDataSetChanged();
            isAllSel();
        } else {
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("VideoPath", videoAdapter.getItem(position).path);
            startActivity(intent);
        }
    }

    /**
     * 删除视频
     */
    private void deleteVideo() {
        showDialog("删除视频中...");
        // Kept disabled until the background delete reports back in accept.
        mDataBinding.tvPublicAlbumDelete.setEnabled(false);
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Runs on a background thread over listSel. The list is cleared only afterwards,
                // by cancelSel in accept.
                for (String path : listSel) {
                    FileOps.delete(path);
                }
                // The value carries no information; it only signals that every delete has run.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean flag) {
                dismissDialog();
                mDataBinding.tvPublicAlbumDelete.setEnabled(true);
                ToastUtils.showShort("删除成功");
                // Exits selection mode before reloading, so the rebuilt grid starts in browse mode
                // with an empty listSel.
                cancelSel();
                getData();
            }
        });
    }

    /**
     * 读取数据
     */
    private void getData() {
        // A missing folder leaves listShow and the adapter as they were, and only switches the
        // views to the empty state.
        if (!FileOps.exists(path)) {
            mDataBinding.rvPublicAlbumList.setVisibility(View.GONE);
            mDataBinding.ivPublicAlbumSel.setVisibility(View.GONE);
            mDataBinding.ivPublicAlbumNoData.setVisibility(View.VISIBLE);
            return;
        }
        // Each file becomes an unselected VideoItem with its path and a duration read by
        // MediaUtil.
        listShow.clear();
        ArrayList<File> fileList = (ArrayList<File>) FileOps.listFiles(path);
        for (File file : fileList) {
            listShow.add(new VideoItem(file.getPath(), MediaUtil.getDuration(file.getPath()), "", false));
        }
        // An existing but empty folder gives the same empty state as a missing one.
        if (listShow.size() > 0) {
            videoAdapter.setList(listShow);
            mDataBinding.rvPublicAlbumList.setVisibility(View.VISIBLE);
            mDataBinding.ivPublicAlbumSel.setVisibility(View.VISIBLE);
            mDataBinding.ivPublicAlbumNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvPublicAlbumList.setVisibility(View.GONE);
            mDataBinding.ivPublicAlbumSel.setVisibility(View.GONE);
            mDataBinding.ivPublicAlbumNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled; a cancelled import changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1006:
                    showDialog("更新相册中...");
                    // The import screen returns the chosen source paths in the "VideoList" extra.
                    List<String> importList = (List<String>) data.getSerializableExtra("VideoList");
                    RxUtil.create(new RxUtil.Callback<String>() {

                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            for (String path : importList) {
                                // Each chosen video is copied to a new .mp4 path generated under
                                // "/myPublic", one at a time.
                                FileOps.copyFile(path, FileUtil.generateFilePath("/myPublic", ".mp4"));
                            }
                            emitter.onNext("");
                        }

                        @Override
                        public void accept(String s) {
                            dismissDialog();
                            ToastUtils.showShort("导入成功");
                            // Reloads from disk, so the copied files show up in the grid.
                            getData();
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the import button that was disabled when the import screen was launched.
        mDataBinding.ivPublicAlbumImport.setEnabled(true);
    }
}
