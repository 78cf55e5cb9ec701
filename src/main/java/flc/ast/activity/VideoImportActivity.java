/*
 * Lists the device's videos in a three-column grid and lets the user pick from them, in a mode
 * chosen by the intent's "Flag" extra. initData asks for media permission, and once it is granted
 * getData loads the videos off the main thread into listShow and the adapter. Item taps mark a
 * selection: in album mode several items toggle, otherwise one item is tracked by selPosition. The
 * right-hand button then returns either a list of paths or one "VideoPath" as the activity result,
 * while in "MusicExtract" mode a separate button extracts the chosen video's audio to an MP3 file
 * instead.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityVideoImportBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import extractor.ExtractListener;

import extractorimpl.AudioExtractor;

import util.FileOps;

import bean.VideoItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import video.huliess.editor.R;

import media.MediaLoader;

import extractorholder.AudioExtractorHolder;

public class VideoImportActivity extends BaseAc<ActivityVideoImportBinding> {

    private SelVideoAdapter videoAdapter;

    /**
     * Items backing the grid; each holds a path and a selected flag that item taps flip and
     * gotoAlbum reads.
     */
    private List<VideoItem> listShow = new ArrayList<>();

    /**
     * oldPosition is the item last marked in single-select mode and is cleared on the next tap;
     * selPosition stays -1 until the first tap, and both action buttons refuse to act while it is
     * -1.
     */
    private int oldPosition = 0;
    private int selPosition = -1;

    /**
     * Paths gathered by gotoAlbum from the selected items; it is cleared at the start of every
     * call so a repeated press does not duplicate entries.
     */
    private List<String> listSel = new ArrayList<>();

    /**
     * True only when the "Flag" extra is "AlbumImport"; it switches item taps to multi-select and
     * the right-hand button to gotoAlbum.
     */
    private boolean isAlbum = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_import;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoImportBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoImportRight.setOnClickListener(this);
        mDataBinding.ivMusicExtract.setOnClickListener(this);
        // A missing or unrecognised Flag leaves the default single-select import mode, with the
        // default title and buttons.
        String flag = getIntent().getStringExtra("Flag");
        if ("AlbumImport".equals(flag)) {
            isAlbum = true;
        }

        // "MusicExtract" swaps the title and hides the return button in favour of ivMusicExtract,
        // so the single selection goes to startExtract instead of back to the caller.
        if ("MusicExtract".equals(flag)) {
            mDataBinding.tvVideoImportTitle.setText("音频提取");
            mDataBinding.ivVideoImportRight.setVisibility(View.GONE);
            mDataBinding.ivMusicExtract.setVisibility(View.VISIBLE);
        }
        mDataBinding.rvVideoImportList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.rvVideoImportList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.editMode = true;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivMusicExtract:
                if (selPosition == -1) {
                    ToastUtils.showShort("请选择视频");
                    return;
                }
                String videoPath = videoAdapter.getItem(selPosition).path;
                startExtract(videoPath);

                break;
            case R.id.ivVideoImportRight:
                // In album mode selPosition is never set, so the empty-selection check happens
                // inside gotoAlbum.
                if (isAlbum) {
                    gotoAlbum();
                } else {
                    if (selPosition == -1) {
                        ToastUtils.showShort("请选择视频");
                        return;
                    }
                    // Single-select result: the caller reads the path from the "VideoPath" extra,
                    // as VideoTextActivity does under request code 1005.
                    Intent intent = new Intent();
                    intent.putExtra("VideoPath", videoAdapter.getItem(selPosition).path);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Collects the paths of every item whose selected flag is set, in grid order, and returns them
     * as the "VideoList" extra; with none selected it shows a toast and the screen stays open.
     */
    private void gotoAlbum() {
        listSel.clear();
        for (VideoItem videoItem : listShow) {
            if (videoItem.selected) {
                listSel.add(videoItem.path);
            }
        }
        if (listSel.size() == 0) {
            ToastUtils.showShort("请选择视频");
            return;
        }
        Intent intent = new Intent();
        // listSel is an ArrayList, which is Serializable, so the cast lets putExtra store the
        // whole list as one extra.
        intent.putExtra("VideoList", (Serializable) listSel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs audio extraction of videoPath through the extractor held by AudioExtractorHolder and
     * reports back through the listener built below.
     */
    private void startExtract(String videoPath) {
        // ivMusicExtract is enabled again only in onSuccess or onError, so no second extraction can
        // start while one runs.
        mDataBinding.ivMusicExtract.setEnabled(false);
        AudioExtractor extractor = (AudioExtractor) AudioExtractorHolder.extractor;

        List<AudioFormat> formats = new ArrayList<>();
        formats.add(AudioFormat.MP3);

        // The list holds a single entry, so the format passed to the extractor is always MP3.
        AudioFormat format = formats.get(0);
        ExtractListener listener = new ExtractListener() {
            @Override
            public void onSuccess(String outPath) {
                // The extractor's output at outPath is copied to a freshly generated .mp3 path
                // under "/myExtract", and only then is the dialog dismissed.
                String filePath = FileUtil.generateFilePath("/myExtract", ".mp3");
                FileOps.copyFile(outPath, filePath);
                dismissDialog();
                ToastUtils.showShort("提取成功,请去个人中心查看");
                mDataBinding.ivMusicExtract.setEnabled(true);
            }

            @Override
            public void onProgress(int progress) {
                // Each progress report shows the dialog again with the new percentage, for example
                // 40 gives "40%" at the end of the message.
                showDialog("正在提取中: " + progress + "%");
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort("暂不支持提取该视频格式");
                mDataBinding.ivMusicExtract.setEnabled(true);
            }
        };


        extractor.extract(videoPath, format, listener);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Album mode toggles the tapped item, so a second tap deselects it; selPosition is left
        // untouched.
        if (isAlbum) {
            videoAdapter.getItem(position).selected = !videoAdapter.getItem(position).selected;
            videoAdapter.notifyDataSetChanged();
        } else {
            // Clearing the previous item before marking the new one keeps at most one item
            // selected: tapping 2 then 5 unmarks 2, marks 5, and leaves both oldPosition and
            // selPosition at 5.
            videoAdapter.getItem(oldPosition).selected = false;
            oldPosition = position;
            videoAdapter.getItem(position).selected = true;
            videoAdapter.notifyDataSetChanged();
            selPosition = position;
        }
    }

    /**
     * Loads videos in the background through MediaLoader, then in accept adds one unselected
     * VideoItem per entity, with its path and duration, and hands the list to the adapter.
     */
    private void getData() {
        // Clearing first keeps a repeated load from appending duplicate items.
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> e) {
                List<SelectMediaEntity> videos = MediaLoader.loadMedia(mContext, 2);
                e.onNext(videos);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                if (list.size() > 0) {
                    for (SelectMediaEntity entity : list) {
                        listShow.add(new VideoItem(entity.getPath(), entity.getDuration(), "", false));
                    }
                }
                // With no videos, rvVideoImportList is hidden and ivVideoImportNoData shown instead.
                if (listShow.size() > 0) {
                    videoAdapter.setList(listShow);
                    mDataBinding.rvVideoImportList.setVisibility(View.VISIBLE);
                    mDataBinding.ivVideoImportNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvVideoImportList.setVisibility(View.GONE);
                    mDataBinding.ivVideoImportNoData.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void initData() {
        // Nothing loads until the permission is granted; the shown callback handles only the
        // granted case, so getData runs from there alone.
        getPermission();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            })
            .request();
    }
}
