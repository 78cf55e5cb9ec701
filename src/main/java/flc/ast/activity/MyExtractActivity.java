/*
 * Lists the audio files in the app's myExtract folder and lets the user play, rename, delete,
 * export or clear them. getData rebuilds the rows from the folder each time it runs, and it runs
 * again after each delete and after a clear-all. One MediaPlayer is shared across rows: playMusic
 * replaces it, closeMusic stops it and resets every row's playing flag, and playPosition records
 * which row owns it. The three dialogs are built once in initView and reused; the More dialog's
 * actions all act on the row stored in selPosition by the last More tap.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ExtractAdapter;
import flc.ast.databinding.ActivityMyExtractBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import text.FileNameUtil;

import util.AppPathUtil;
import util.FileOps;
import util.TimeFormatUtil;

import bean.AudioItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;

import video.huliess.editor.R;

public class MyExtractActivity extends BaseAc<ActivityMyExtractBinding> {

    private ExtractAdapter extractAdapter;
    /**
     * Reused on every rebuild: it is cleared and refilled, then handed to the adapter again.
     */
    private List<AudioItem> listShow = new ArrayList();
    private Dialog myClearAllDialog;
    private Dialog myReNameDialog;
    private Dialog myMoreDialog;
    private EditText dialogReName;
    /**
     * Stays -1 until a More tap stores a row; rename, delete and save index the adapter with it.
     */
    private int selPosition = -1;
    /**
     * -1 means no row is tied to the player; closeMusic sets it back to -1.
     */
    private int playPosition = -1;
    private MediaPlayer mPlayer;
    /**
     * True only after playMusic has started a player; onDestroy relies on it to decide whether to
     * stop playback.
     */
    private boolean isOpenMusic = false;
    /**
     * Folder that getData lists and that rename uses to build new paths.
     */
    private String path = AppPathUtil.getRootPath()+"/myExtract";

    @Override
    public int onCreate() {
        return R.layout.activity_my_extract;
    }

    private void closeMusic() {
        // Clears the flag on every row, not just the playing one, so no row can be left showing as
        // playing.
        for (AudioItem audioInfo : extractAdapter.getData()) {
            audioInfo.playing = false;
        }
        extractAdapter.notifyDataSetChanged();
        // Stop and release happen only when a player exists, and playPosition is reset only then
        // as well.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            playPosition = -1;
        }
        isOpenMusic = false;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.containerLayout);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.clearImage.setOnClickListener(this);

        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        extractAdapter = new ExtractAdapter();
        mDataBinding.listView.setAdapter(extractAdapter);
        extractAdapter.setOnItemClickListener(this);
        // Only these two child views send clicks to the callback switch.
        extractAdapter.addChildClickViewIds(R.id.ivExtractItemPlay,R.id.ivExtractItemMore);
        extractAdapter.setOnItemChildClickListener(this);
        // The dialogs are built once here; later code only calls show and dismiss on them.
        clearAllDialog();
        moreDialog();
        reNameDialog();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the play and More child ids act; any other view id falls through to default.
        switch (view.getId()) {
            case R.id.ivExtractItemPlay:
                // Trace: a tap on row 2 starts playback and sets playPosition to 2; a second tap
                // stops it and resets playPosition to -1; a third tap starts row 2 again.
                if (playPosition == position) {
                    if (isOpenMusic) {
                        closeMusic();
                    }
                } else {
                    for (AudioItem audioInfo : extractAdapter.getData()) {
                        audioInfo.playing = false;
                    }
                    playMusic(Uri.parse(extractAdapter.getItem(position).path));
                    // The flag reflects whether MediaPlayer.create returned a player, so a file
                    // that fails to open shows as not playing.
                    extractAdapter.getItem(position).playing = mPlayer != null;
                    extractAdapter.notifyDataSetChanged();
                    playPosition = position;
                }
                break;
            case R.id.ivExtractItemMore:
                selPosition = position;
                // Clears the rename box here, so the rename dialog opened from this More dialog
                // starts empty.
                dialogReName.setText("");
                myMoreDialog.show();
                break;
            default:
                break;
        }
    }

    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        // Non-cancelable, so the back key does not close it; only its close and confirm buttons
        // dismiss it.
        myReNameDialog.setCancelable(false);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = displayMetrics.widthPixels * 1;
        window.setAttributes(attributes);

        ImageView ivDialogReNameClose = inflate.findViewById(R.id.ivDialogReNameClose);
        ImageView ivDialogReNameCom = inflate.findViewById(R.id.ivDialogReNameCom);
        dialogReName = inflate.findViewById(R.id.etDialogReName);

        ivDialogReNameClose.setOnClickListener(this);
        ivDialogReNameCom.setOnClickListener(this);
    }

    private void playMusic(Uri uri) {
        // The previous player is released before a new one is created, so only one player holds
        // resources at a time.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = MediaPlayer.create(mContext, uri);
        // create answers null for a file the player cannot open; then nothing plays.
        if (mPlayer == null) {
            isOpenMusic = false;
            return;
        }
        // Looping keeps the track playing until closeMusic or another row's tap replaces it.
        mPlayer.setLooping(true);
        mPlayer.start();
        isOpenMusic = true;
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(false);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = displayMetrics.widthPixels * 1;
        window.setAttributes(attributes);

        ImageView ivDialogMoreClose = inflate.findViewById(R.id.ivDialogMoreClose);
        TextView tvDialogMoreReName = inflate.findViewById(R.id.tvDialogMoreReName);
        TextView tvDialogMoreDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView tvDialogMoreSave = inflate.findViewById(R.id.tvDialogMoreSave);

        ivDialogMoreClose.setOnClickListener(this);
        tvDialogMoreReName.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);
        tvDialogMoreSave.setOnClickListener(this);
    }


    private void clearAllDialog() {
        myClearAllDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear_all, null);
        myClearAllDialog.setContentView(inflate);
        myClearAllDialog.setCancelable(false);
        Window window = myClearAllDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The clear dialog is centred and set to 80% of the screen width, for example 864 px on a
        // 1080 px screen; the bottom dialogs take the full width.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvDialogClearTitle = inflate.findViewById(R.id.tvDialogClearTitle);
        tvDialogClearTitle.setText("是否清空所有音频？");

        ImageView ivDialogClearCancel = inflate.findViewById(R.id.ivDialogClearCancel);
        ImageView ivDialogClearRight = inflate.findViewById(R.id.ivDialogClearRight);

        ivDialogClearCancel.setOnClickListener(this);
        ivDialogClearRight.setOnClickListener(this);
    }

    private void getData() {
        // When the folder does not exist, the list is hidden and the empty image is shown, without
        // reading any files.
        if (!FileOps.exists(path)) {
            mDataBinding.listView.setVisibility(View.GONE);
            mDataBinding.noDataImage.setVisibility(View.VISIBLE);
        } else {
            listShow.clear();
            List<File> files = FileOps.listFiles(path);
            for (File file : files) {
                File lastModify = FileOps.getFile(file.getPath());
                // If no File comes back for a path, the row is dated from -1 instead of a real
                // modification time.
                long time = -1;
                if (lastModify != null) {
                    time = lastModify.lastModified();
                }
                listShow.add(new AudioItem(file.getName(),file.getPath(), MediaUtil.getDuration(file.getPath()),TimeFormatUtil.formatTime(time, "yyyy.M.dd"),false,false));
            }
            // An existing but empty folder hides both the list and the clear button.
            if (listShow.size() > 0) {
                extractAdapter.setList(listShow);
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

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogClearCancel:
                myClearAllDialog.dismiss();
                break;
            case R.id.ivDialogClearRight:
                myClearAllDialog.dismiss();
                // Deletes the whole folder, and getData then shows the empty state.
                FileOps.deleteDir(AppPathUtil.getRootPath()+"/myExtract");
                getData();
                break;
            case R.id.ivDialogMoreClose:
                myMoreDialog.dismiss();
                break;
            case R.id.ivDialogReNameClose:
                myReNameDialog.dismiss();
                break;
            case R.id.ivDialogReNameCom:
                String name = dialogReName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入名称");
                } else if (!FileOps.rename(extractAdapter.getItem(selPosition).path, name + ".mp3")) {
                    // A taken name renames nothing, so the row stays as it is.
                    ToastUtils.showShort("已经有该文件了，请换一个名称");
                } else {
                    myReNameDialog.dismiss();
                    extractAdapter.getData().get(selPosition).name  = FileNameUtil.withExtension(name,".mp3");
                    extractAdapter.getData().get(selPosition).path = path+"/"+name+".mp3";
                    extractAdapter.notifyItemChanged(selPosition);
                }
                break;
            case R.id.ivExtractClear:
                myClearAllDialog.show();
                break;
            case R.id.tvDialogMoreReName:
                myMoreDialog.dismiss();
                myReNameDialog.show();
                break;
            case R.id.tvDialogMoreDelete:
                // The row is removed by re-reading the folder in getData, not by editing the
                // adapter.
                FileOps.deleteFile(extractAdapter.getItem(selPosition).path);
                myMoreDialog.dismiss();
                ToastUtils.showShort("删除成功");
                getData();
                break;
            case R.id.tvDialogMoreSave:
                // Exports a copy of the selected file; the row and the private file are left
                // unchanged.
                FileP2pUtil.copyPrivateAudioToPublic(mContext,extractAdapter.getItem(selPosition).path);
                myMoreDialog.dismiss();
                ToastUtils.showShort("已保存到本地音乐");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player if something is still playing when the screen is destroyed.
        if (isOpenMusic) {
            closeMusic();
        }
    }
}
