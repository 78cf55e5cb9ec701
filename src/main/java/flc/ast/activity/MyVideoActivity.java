/*
 * Lists the videos saved in the app's private myVideo folder and lets the user play, save to the
 * phone album, rename or delete each one, or wipe the whole folder. initView builds the list and
 * three reusable dialogs once, and initData then fills the list through getData. getData runs
 * again after each delete or wipe to rescan the folder. Row taps reach onItemClickCallback, which
 * records selPosition before opening the per-item dialog. Dialog buttons reach onClickCallback,
 * which acts on the item at selPosition; the rename dialog opens only from the per-item dialog, so
 * selPosition is set by then.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyVideoAdapter;
import flc.ast.databinding.ActivityMyVideoBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileOps;
import util.AppPathUtil;

import bean.VideoItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;

import video.huliess.editor.R;

public class MyVideoActivity extends BaseAc<ActivityMyVideoBinding> {

    private MyVideoAdapter videoAdapter;
    /**
     * Folder scanned by getData; a rename also builds the row's new path from it.
     */
    private String path = AppPathUtil.getFilesPath() + "/myVideo";
    private List<VideoItem> listShow = new ArrayList<>();
    /**
     * Each dialog is built once in initView and then only shown or dismissed, so the listeners
     * wired there stay valid.
     */
    private Dialog myClearAllDialog, myMoreDialog, myReNameDialog;
    private EditText dialogReName;
    /**
     * Index of the row whose more icon was tapped last; save, rename and delete all read the item
     * at this index.
     */
    private int selPosition;

    @Override
    public int onCreate() {
        return R.layout.activity_my_video;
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
        mDataBinding.clearImage.setOnClickListener(this);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        videoAdapter = new MyVideoAdapter();
        mDataBinding.listView.setAdapter(videoAdapter);
        // The row body and the more icon are registered as child views so that taps on either
        // reach the child-click listener, which is this activity like the item-click listener.
        videoAdapter.addChildClickViewIds(R.id.llMyVideoItem, R.id.ivMyVideoItemMore);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);

        // The dialogs must exist before any click can call show or dismiss on them.
        clearAllDialog();
        moreDialog();
        reNameDialog();
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogMoreClose:
                myMoreDialog.dismiss();
                break;
            case R.id.tvDialogMoreSave:
                // Copies the private file into public storage so it appears in the phone's album.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoAdapter.getItem(selPosition).path);
                myMoreDialog.dismiss();
                ToastUtils.showShort("已保存到手机相册");
                break;
            case R.id.tvDialogMoreReName:
                myMoreDialog.dismiss();
                myReNameDialog.show();
                break;
            case R.id.tvDialogMoreDelete:
                // getData rescans the folder afterwards, so the deleted row disappears from the
                // list.
                FileOps.delete(videoAdapter.getItem(selPosition).path);
                myMoreDialog.dismiss();
                ToastUtils.showShort("删除成功");
                getData();
                break;
            case R.id.ivDialogReNameClose:
                myReNameDialog.dismiss();
                break;
            case R.id.ivDialogReNameCom:
                String name = dialogReName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入名称");
                } else if (!FileOps.rename(videoAdapter.getItem(selPosition).path, name + ".mp4")) {
                    // ".mp4" is appended to the typed name, so typing "clip" renames the file to
                    // "clip.mp4". A taken name renames nothing, so the row stays as it is.
                    ToastUtils.showShort("已经有该文件了，请换一个名称");
                } else {
                    myReNameDialog.dismiss();
                    // Renaming does not rescan the folder; it patches this row's path in place and
                    // redraws only that row. Typing "clip", for example, gives path + "/clip.mp4".
                    videoAdapter.getData().get(selPosition).path = path + "/" + name + ".mp4";
                    videoAdapter.notifyItemChanged(selPosition);
                }
                break;
            case R.id.ivMyVideoClear:
                myClearAllDialog.show();
                break;
            case R.id.ivDialogClearCancel:
                myClearAllDialog.dismiss();
                break;
            case R.id.ivDialogClearRight:
                myClearAllDialog.dismiss();
                // With the folder gone, getData takes its not-found branch and shows the empty
                // image.
                FileOps.deleteDir(AppPathUtil.getFilesPath() + "/myVideo");
                getData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivMyVideoItemMore:
                selPosition = position;
                // Clears text left from an earlier rename so the rename dialog opens empty for the
                // newly chosen row.
                dialogReName.setText("");
                myMoreDialog.show();
                break;
            // Tapping the row body opens the player with this file's path under the "VideoPath"
            // extra.
            case R.id.llMyVideoItem:
                Intent intent = new Intent(this, VideoPlayActivity.class);
                intent.putExtra("VideoPath", videoAdapter.getItem(position).path);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a centered confirm dialog that back or outside taps cannot close, 80% of the screen
     * wide; for example, 1080 px gives 864 px.
     */
    private void clearAllDialog() {
        myClearAllDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear_all, null);
        myClearAllDialog.setContentView(inflate);
        myClearAllDialog.setCancelable(false);
        Window dialogWindow = myClearAllDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (metrics.widthPixels * 0.8);
        dialogWindow.setAttributes(p);
        ImageView leftImage = inflate.findViewById(R.id.ivDialogClearCancel);
        ImageView rightImage = inflate.findViewById(R.id.ivDialogClearRight);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    /**
     * Builds the per-item action sheet, anchored to the bottom and as wide as the screen, with its
     * four buttons routed to onClickCallback.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(false);
        Window dialogWindow = myMoreDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = metrics.widthPixels * 1;
        dialogWindow.setAttributes(p);
        ImageView close = inflate.findViewById(R.id.ivDialogMoreClose);
        TextView reName = inflate.findViewById(R.id.tvDialogMoreReName);
        TextView delete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView save = inflate.findViewById(R.id.tvDialogMoreSave);
        close.setOnClickListener(this);
        reName.setOnClickListener(this);
        delete.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    /**
     * Builds the bottom rename sheet and keeps its EditText in dialogReName so the confirm button
     * can read the typed name.
     */
    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        myReNameDialog.setCancelable(false);
        Window dialogWindow = myReNameDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = metrics.widthPixels * 1;
        dialogWindow.setAttributes(p);
        ImageView close = inflate.findViewById(R.id.ivDialogReNameClose);
        ImageView complete = inflate.findViewById(R.id.ivDialogReNameCom);
        dialogReName = inflate.findViewById(R.id.etDialogReName);
        close.setOnClickListener(this);
        complete.setOnClickListener(this);
    }

    /**
     * Rebuilds listShow from the files in the folder and toggles between the list and the empty
     * image. A missing folder and an empty folder both show the empty image and hide the clear
     * button.
     */
    private void getData() {
        //获取数据
        if (!FileOps.isFileExists(path)) {
            mDataBinding.listView.setVisibility(View.GONE);
            mDataBinding.clearImage.setVisibility(View.GONE);
            mDataBinding.noDataImage.setVisibility(View.VISIBLE);
            return;
        }

        listShow.clear();
        List<File> list = FileOps.listFilesInDir(path);
        for (File file : list) {
            // Each file becomes one item whose duration is read from the media file, with an empty
            // string and false for the remaining fields.
            listShow.add(new VideoItem(file.getPath(), MediaUtil.getDuration(file.getPath()), "", false));
        }

        // The list and clear button are shown only when at least one file was found.
        if (listShow.size() > 0) {
            videoAdapter.setList(listShow);
            mDataBinding.listView.setVisibility(View.VISIBLE);
            mDataBinding.clearImage.setVisibility(View.VISIBLE);
            mDataBinding.noDataImage.setVisibility(View.GONE);
        } else {
            mDataBinding.listView.setVisibility(View.GONE);
            mDataBinding.clearImage.setVisibility(View.GONE);
            mDataBinding.noDataImage.setVisibility(View.VISIBLE);
        }
    }


}
