/*
 * Shows the videos in the app's private myPrivacy folder as a three-column grid, imports picked
 * videos into it and deletes chosen ones in bulk. Import starts VideoImportActivity with request
 * code 1007, and onActivityResult copies each returned path into the folder on a background thread
 * before getData rescans. The select button switches the grid into edit mode, where taps flip each
 * item's selected flag and isAllSel rebuilds listSel and the select-all label. Outside edit mode a
 * tap plays the video. deleteVideo removes the listSel paths in the background, then cancelSel
 * leaves edit mode and getData reloads.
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
import flc.ast.databinding.ActivityPrivacyAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileOps;
import util.AppPathUtil;

import bean.VideoItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import video.huliess.editor.R;

public class PrivacyAlbumActivity extends BaseAc<ActivityPrivacyAlbumBinding> {

    private SelVideoAdapter videoAdapter;
    private String path = AppPathUtil.getFilesPath() + "/myPrivacy";
    private List<VideoItem> listShow = new ArrayList<>();
    /**
     * True while the grid is in selection mode; it decides whether a tap selects an item or plays
     * it.
     */
    private boolean isEdit = false;
    /**
     * Tracks whether every item is selected, which drives the select-all label and what the next
     * select-all tap does.
     */
    private boolean isAll = false;
    /**
     * Paths of the selected items; deleteVideo removes exactly these files.
     */
    private List<String> listSel = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_privacy_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.containerLayout);

        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.selImage.setOnClickListener(this);
        mDataBinding.importImage.setOnClickListener(this);
        mDataBinding.allText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.listView.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.listView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        // The grid starts in view mode, so taps play videos until the select button is pressed.
        videoAdapter.editMode = false;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the import button that was disabled when the picker was launched, once the
        // user comes back.
        mDataBinding.importImage.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the import picker started below with code 1007 is handled.
        if (requestCode == 1007 && resultCode == RESULT_OK) {
            showDialog("更新相册中...");
            List<String> videoList = (List<String>) data.getSerializableExtra("VideoList");
            RxUtil.create(new RxUtil.Callback() {
                @Override
                public void doBackground(ObservableEmitter emitter) {
                    for (String videoPath : videoList) {
                        // Each source video is copied to a freshly generated .mp4 path under
                        // /myPrivacy, so importing the same video twice gives two files.
                        FileOps.copy(videoPath, FileUtil.generateFilePath("/myPrivacy", ".mp4"));
                    }
                    emitter.onNext("");
                }

                @Override
                public void accept(Object o) {
                    dismissDialog();
                    ToastUtils.showShort("导入成功");
                    getData();
                }
            });
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPrivacyAlbumSel:
                // The same button both enters edit mode and, when pressed again, leaves it through
                // cancelSel.
                if (isEdit) {
                    cancelSel();
                } else {
                    isEdit = true;
                    mDataBinding.importImage.setVisibility(View.GONE);
                    mDataBinding.editLayout.setVisibility(View.VISIBLE);
                    mDataBinding.selImage.setImageResource(R.drawable.iv_album_cancel);
                    videoAdapter.editMode = true;
                    videoAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ivPrivacyAlbumImport:
                // Disabled so a second tap cannot launch another picker before this one returns.
                mDataBinding.importImage.setEnabled(false);
                Intent intent = new Intent(this, VideoImportActivity.class);
                intent.putExtra("Flag", "AlbumImport");
                startActivityForResult(intent, 1007);
                break;
            case R.id.tvPrivacyAlbumAll:
                // listSel is rebuilt from scratch in both branches, so it ends up either empty or
                // holding every item's path.
                listSel.clear();
                if (isAll) {
                    isAll = false;
                    for (VideoItem videoItem : videoAdapter.getData()) {
                        videoItem.selected = false;
                    }
                    mDataBinding.allText.setText("全选");
                } else {
                    isAll = true;
                    for (VideoItem videoItem : videoAdapter.getData()) {
                        videoItem.selected = true;
                        listSel.add(videoItem.path);
                    }
                    mDataBinding.allText.setText("取消全选");
                }
                videoAdapter.notifyDataSetChanged();
                break;
            case R.id.tvPrivacyAlbumDelete:
                // An empty selection shows a prompt instead of starting a delete.
                if (listSel.size() == 0) {
                    ToastUtils.showShort("请选择视频");
                } else {
                    deleteVideo();
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Flips only the tapped item; isAllSel then recounts the selection from the adapter's
            // flags.
            videoAdapter.getItem(position).selected = !videoAdapter.getItem(position).selected;
            videoAdapter.notifyDataSetChanged();
            isAllSel();
        } else {
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("VideoPath", videoAdapter.getItem(position).path);
            startActivity(intent);
        }
    }

    private void getData() {
        //获取数据
        if (!FileOps.isFileExists(path)) {
            mDataBinding.listView.setVisibility(View.GONE);
            mDataBinding.selImage.setVisibility(View.GONE);
            mDataBinding.noDataImage.setVisibility(View.VISIBLE);
            return;
        }

        listShow.clear();
        List<File> list = FileOps.listFilesInDir(path);
        for (File file : list) {
            listShow.add(new VideoItem(file.getPath(), MediaUtil.getDuration(file.getPath()), "", false));
        }

        if (listShow.size() > 0) {
            videoAdapter.setList(listShow);
            mDataBinding.listView.setVisibility(View.VISIBLE);
            mDataBinding.selImage.setVisibility(View.VISIBLE);
            mDataBinding.noDataImage.setVisibility(View.GONE);
        } else {
            mDataBinding.listView.setVisibility(View.GONE);
            mDataBinding.selImage.setVisibility(View.GONE);
            mDataBinding.noDataImage.setVisibility(View.VISIBLE);
        }
    }

    //删除视频
    private void deleteVideo() {
        // The progress dialog and the disabled delete button stay in place until the background
        // deletion reports back.
        showDialog("删除视频中...");
        mDataBinding.deleteText.setEnabled(false);
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // cancelSel clears listSel, so it runs only in accept, after this loop has
                // finished reading the list.
                for (String file : listSel) {
                    FileOps.delete(file);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Object o) {
                dismissDialog();
                mDataBinding.deleteText.setEnabled(true);
                ToastUtils.showShort("删除成功");
                cancelSel();
                getData();
            }
        });
    }

    /**
     * Recomputes listSel from the selected flags and sets the label to match. For example, with 3
     * items and 2 selected, isAll becomes false and the label reads "全选". With no items at all,
     * both counts are 0, so isAll becomes true.
     */
    private void isAllSel() {
        listSel.clear();
        for (VideoItem videoItem : videoAdapter.getData()) {
            if (videoItem.selected) {
                listSel.add(videoItem.path);
            }
        }
        if (listSel.size() == videoAdapter.getData().size()) {
            isAll = true;
            mDataBinding.allText.setText("取消全选");
        } else {
            isAll = false;
            mDataBinding.allText.setText("全选");
        }
    }

    /**
     * Leaves edit mode: restores the import button and the select icon, clears every selected
     * flag, listSel and the select-all state, and redraws the grid.
     */
    private void cancelSel() {
        isEdit = false;
        mDataBinding.importImage.setVisibility(View.VISIBLE);
        mDataBinding.editLayout.setVisibility(View.GONE);
        mDataBinding.selImage.setImageResource(R.drawable.iv_album_sel);
        for (VideoItem videoItem : videoAdapter.getData()) {
            videoItem.selected = false;
        }
        videoAdapter.editMode = false;
        videoAdapter.notifyDataSetChanged();
        isAll = false;
        mDataBinding.allText.setText("全选");
        listSel.clear();
    }


}
