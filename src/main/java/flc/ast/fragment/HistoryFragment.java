/*
 * Lists the files of the app's "/appZipFile" folder in two tabs and runs file actions on them. Zip
 * archives go in the left tab and all other files in the right. setData rebuilds both lists from
 * disk, and setView shows the active tab's list or the empty image. The pencil on a row stores
 * that row's index and opens an option list. Each option unzips, compresses, saves to the gallery,
 * renames or deletes the stored entry. Unzip and compress run on a worker thread, and the handler
 * shows a blocking progress dialog around them.
 */
package flc.ast.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.VideoPlayActivity;
import flc.ast.adapter.SetVideoAdapter;
import flc.ast.adapter.UNZipVideoAdapter;
import flc.ast.adapter.ZipVideoAdapter;
import flc.ast.databinding.FragmentHistoryBinding;

import app.data.model.VideoFileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.zip.core.util.ZipUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

import util.AppPathUtil;
import util.FileOps;

import video.huliess.editor.R;

public class HistoryFragment extends BaseNoModelFragment<FragmentHistoryBinding> {

    //左右切换默认左为true
    public Boolean vv_isLeft = true;

    //压缩列表
    public List<VideoFileItem> mZipArrayList = new ArrayList<VideoFileItem>();
    /**
     * Adapter for mZipArrayList. setData hands it the rebuilt list, and onItemClickCallback tells
     * it apart from the other adapters by reference.
     */
    public ZipVideoAdapter mZipAdapter = new ZipVideoAdapter();

    //压缩Set列表
    public List<String> mZipArraySet = new ArrayList<String>();
    /**
     * Option menu for a zip row. A tap reports its position, and the switch in onItemClickCallback
     * maps that position onto the order of mZipArraySet built in initData.
     */
    public SetVideoAdapter mZipSetAdapter = new SetVideoAdapter();

    //压缩选择索引
    public int vv_selectZipIndex = 0;


    //解压列表
    public List<VideoFileItem> mUnZipArrayList = new ArrayList<VideoFileItem>();
    /**
     * Adapter for the right-tab list. It takes both row taps (play) and pencil taps (options).
     */
    public UNZipVideoAdapter mUnZipAdapter = new UNZipVideoAdapter();

    //解压Set列表
    public List<String> mUnZipArraySet = new ArrayList<String>();
    public SetVideoAdapter mUnZipSetAdapter = new SetVideoAdapter();

    //解压选择索引
    public int vv_selectUnZipIndex = 0;

    /**
     * Rebuilt on each showDialogDelete call. Its buttons are handled in onClickCallback, which
     * also dismisses it.
     */
    public Dialog mDialogDelete;

    /**
     * Rebuilt on each showFileNameDialog call. Its confirm handler dismisses it only after a
     * rename succeeds.
     */
    public Dialog mFileNameBuild;

    /**
     * Input of the latest rename dialog. Its text, plus an extension, becomes the new file name.
     */
    public EditText etFileNameName;

    //文件刷新
    public static boolean vv_isRefresh;

    /**
     * Reloads both lists from disk and refreshes the view. It must run after any change to files
     * in the folder, or rows and stored indexes point at stale paths. Both lists are cleared
     * first, so repeated calls never duplicate rows.
     */
    private void setData() {
        //先设置左边的数据
        mZipArrayList.clear();
        mUnZipArrayList.clear();
        // The folder is read fresh on each call. An empty folder leaves both lists empty, and
        // setView then shows ivNoData.
        List<File> files = FileOps.listFiles(AppPathUtil.getAppPath() + "/appZipFile");
        //遍历
        for (File file : files) {
            //这里的type 不使用就用false填充   size使用方法 FileOps.getSize(file)
            VideoFileItem vv_bean = new VideoFileItem(file.getName(), file.getPath(), FileOps.getSize(file), false);

            // A substring test, not an extension check. For example, "a.zip" and "a.zip.mp4" both
            // go to the left list, and "clip.mp4" goes to the right.
            if (file.getName().contains(".zip")) {
                mZipArrayList.add(vv_bean);
            } else {
                mUnZipArrayList.add(vv_bean);
            }
        }
        // The adapters get the same list objects that the rename check and the index lookups use,
        // so those read exactly the rows on screen.
        mZipAdapter.setList(mZipArrayList);
        mUnZipAdapter.setList(mUnZipArrayList);
        setView();
    }

    /**
     * Shows only the active tab's list and hides the other. The empty image stands in for the
     * active list when it has no rows. For example, with vv_isLeft true and no zip files, ivNoData
     * is shown and rvZip is hidden.
     */
    private void setView() {
        if (vv_isLeft) {
            mDataBinding.rvUnZip.setVisibility(View.GONE);
            if (mZipArrayList.size() == 0) {
                mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                mDataBinding.rvZip.setVisibility(View.GONE);
            } else {
                mDataBinding.ivNoData.setVisibility(View.GONE);
                mDataBinding.rvZip.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.rvZip.setVisibility(View.GONE);
            if (mUnZipArrayList.size() == 0) {
                mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                mDataBinding.rvUnZip.setVisibility(View.GONE);
            } else {
                mDataBinding.ivNoData.setVisibility(View.GONE);
                mDataBinding.rvUnZip.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Builds a centered delete prompt. Both buttons use this fragment as listener, so their clicks
     * come back through onClickCallback by view id.
     */
    private void showDialogDelete() {
        mDialogDelete = new Dialog(mContext, R.style.DialogRemoveStyle);
        View vv_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_deletefile, null);
        TextView ivDeleteCancel = vv_view.findViewById(R.id.ivDeleteCancel);
        TextView ivDeleteConfirm = vv_view.findViewById(R.id.ivDeleteConfirm);
        ivDeleteCancel.setOnClickListener(this);
        ivDeleteConfirm.setOnClickListener(this);
        mDialogDelete.setContentView(vv_view);
        Window window = mDialogDelete.getWindow();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics vv_outMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 80% of screen width. For example, a 1080 px wide screen gives 864 px.
        params.width = (int) (vv_outMetrics.widthPixels * 0.8);
        window.setAttributes(params);
        mDialogDelete.show();
    }

    /**
     * Same layout and sizing as the delete prompt, but with a text field. The confirm button reads
     * that field in onClickCallback.
     */
    private void showFileNameDialog() {
        mFileNameBuild = new Dialog(mContext, R.style.DialogRemoveStyle);
        View vv_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_filename_build, null);
        etFileNameName = vv_view.findViewById(R.id.etNewlyBuildFolderName);
        TextView ivNCancel = vv_view.findViewById(R.id.ivNCancel);
        TextView ivNConfirm = vv_view.findViewById(R.id.ivNConfirm);
        ivNCancel.setOnClickListener(this);
        ivNConfirm.setOnClickListener(this);
        mFileNameBuild.setContentView(vv_view);
        Window window = mFileNameBuild.getWindow();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics vv_outMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (vv_outMetrics.widthPixels * 0.8);
        window.setAttributes(params);
        mFileNameBuild.show();
    }

    /**
     * The base class inflates this layout and binds it to mDataBinding before initView runs.
     */
    @Override
    public int onCreate() {
        return R.layout.fragment_history;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1);
        mDataBinding.tvLeft.setOnClickListener(this);
        mDataBinding.tvRight.setOnClickListener(this);

        //压缩列表
        mDataBinding.rvZip.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvZip.setAdapter(mZipAdapter);
        // Only the pencil icon is a child click target. The zip list has no whole-row listener, so
        // tapping elsewhere on a zip row does nothing.
        mZipAdapter.addChildClickViewIds(R.id.ivEdit);
        mZipAdapter.setOnItemChildClickListener(this);

        //解压列表
        mDataBinding.rvUnZip.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvUnZip.setAdapter(mUnZipAdapter);
        mUnZipAdapter.addChildClickViewIds(R.id.ivEdit);
        mUnZipAdapter.setOnItemChildClickListener(this);
        // The right list also gets whole-row clicks. In onItemClickCallback these reach the play
        // branch, because their view is not ivEdit.
        mUnZipAdapter.setOnItemClickListener(this);

        //压缩的选项列表
        mDataBinding.rvZipEditView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvZipEditView.setAdapter(mZipSetAdapter);
        mZipSetAdapter.setOnItemClickListener(this);

        //解压的选项列表
        mDataBinding.rvUnZipEditView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvUnZipEditView.setAdapter(mUnZipSetAdapter);
        mUnZipSetAdapter.setOnItemClickListener(this);
    }

    /**
     * The order of these strings defines the positions that the onItemClickCallback switches use.
     * Reordering them without changing the case numbers runs the wrong action.
     */
    @Override
    public void initData() {
        //初始化压缩set表
        mZipArraySet.add("解压");
        mZipArraySet.add("重命名");
        mZipArraySet.add("删除");
        mZipArraySet.add("取消");
        mZipSetAdapter.setList(mZipArraySet);

        //初始化解压set表
        mUnZipArraySet.add("压缩");
        mUnZipArraySet.add("下载手机");
        mUnZipArraySet.add("重命名");
        mUnZipArraySet.add("删除");
        mUnZipArraySet.add("取消");
        mUnZipSetAdapter.setList(mUnZipArraySet);
        // Loads files only after both option menus are filled. setData also applies the initial
        // left-tab visibility.
        setData();
    }

    @Override
    public void onClickCallback(View view) {
        // Every button in the two dialogs and both tab labels are dispatched here by view id.
        switch (view.getId()) {
            case R.id.ivDeleteConfirm:
                //删除文件
                if (vv_isLeft) {
                    // The active tab decides which list and stored index name the file. This holds
                    // because the options panel is opened from the visible list.
                    FileOps.delete(mZipArrayList.get(vv_selectZipIndex).getPath());
                } else {
                    FileOps.delete(mUnZipArrayList.get(vv_selectUnZipIndex).getPath());
                }
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                mDialogDelete.dismiss();
                // Reloads the lists so the deleted row vanishes and later indexes match the disk.
                setData();
                break;
            case R.id.ivDeleteCancel:
                //删除取消按钮
                mDialogDelete.dismiss();
                break;
            case R.id.ivNConfirm:
                //文件名确认
                //判断是否为空
                if (TextUtils.isEmpty(etFileNameName.getText().toString())) {
                    // An empty name stops the rename and leaves the dialog open so the user can
                    // type again.
                    Toast.makeText(mContext, "请先输入文件名称", Toast.LENGTH_SHORT).show();
                    break;
                }
                //先判断这个文件是否存在
                if (vv_isLeft) {
                    //遍历判断文件是否存在
                    boolean vv_isHav = false;
                    // The left side appends ".zip" and the right side ".mp4"; the taken-name check
                    // compares that whole name, so the typed name comes without an extension.
                    String vv_newFileName = etFileNameName.getText().toString() + ".zip";
                    // Linear scan over the current left list. An exact, case-sensitive match on
                    // the full name blocks the rename.
                    for (VideoFileItem vv_Bean : mZipArrayList) {
                        if (vv_Bean.getName().equals(vv_newFileName)) {
                            vv_isHav = true;
                            break;
                        }
                    }

                    if (vv_isHav) {
                        Toast.makeText(mContext, "已经有该文件了，请换一个名称", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    //重命名操作
                    FileOps.rename(mZipArrayList.get(vv_selectZipIndex).getPath(),
                            vv_newFileName);
                    // The dialog closes only on this success path. Error toasts leave it open for
                    // another try.
                    mFileNameBuild.dismiss();
                    Toast.makeText(mContext, "重命名成功", Toast.LENGTH_SHORT).show();
                    setData();
                } else {
                    //比较修改的名字是否已经有重复名称
                    //遍历判断文件是否存在
                    boolean vv_isHav = false;
                    // The right tab always gets ".mp4", whatever the original extension was. For
                    // example, typing "clip" gives "clip.mp4".
                    String vv_newFileName = etFileNameName.getText().toString() + ".mp4";
                    for (VideoFileItem vv_Bean : mUnZipArrayList) {
                        if (vv_Bean.getName().equals(vv_newFileName)) {
                            vv_isHav = true;
                            break;
                        }
                    }

                    if (vv_isHav) {
                        Toast.makeText(mContext, "已经有该文件了，请换一个名称", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    //重命名操作
                    FileOps.rename(mUnZipArrayList.get(vv_selectUnZipIndex).getPath(),
                            vv_newFileName);
                    // Same closing and reloading as the left-tab path.
                    mFileNameBuild.dismiss();
                    Toast.makeText(mContext, "重命名成功", Toast.LENGTH_SHORT).show();
                    setData();
                }
                break;
            case R.id.ivNCancel:
                //文件名取消
                mFileNameBuild.dismiss();
                break;
            case R.id.tvLeft:
                //左边切换
                vv_isLeft = true;
                // The underline marker follows the chosen tab. The data is not reloaded, because
                // only visibility changes.
                mDataBinding.ivLeft.setVisibility(View.VISIBLE);
                mDataBinding.ivRight.setVisibility(View.GONE);
                setView();
                break;
            case R.id.tvRight:
                //右边切换
                vv_isLeft = false;
                mDataBinding.ivLeft.setVisibility(View.GONE);
                mDataBinding.ivRight.setVisibility(View.VISIBLE);
                setView();
                break;
            default:
                break;
        }
    }

    //handler线程订阅
    public AlertDialog alertDialog;

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the fragment. Posts and messages from worker threads therefore run there. Message 0 shows
     * alertDialog, and any other value dismisses it. The null checks cover messages that arrive
     * before a dialog exists.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Showing only when not already showing keeps repeated start messages from calling
            // show again.
            if (msg.what == 0) {
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
            } else if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    };


    /**
     * Receives row taps and child taps from all four adapters and branches on which adapter sent
     * them. Options act on the index stored here when the pencil is tapped, not on the position of
     * the option tap.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        //如果点击了压缩List
        if (baseQuickAdapter == mZipAdapter) {
            //判断view是什么
            if (view.getId() == R.id.ivEdit) {
                // The host activity's radioGroup is hidden while an option panel is open. Each
                // option tap shows it again.
                getActivity().findViewById(R.id.radioGroup).setVisibility(View.GONE);
                mDataBinding.rvZipSetView.setVisibility(View.VISIBLE);
                vv_selectZipIndex = position;
            }
            //如果你点击了解压列表
        } else if (baseQuickAdapter == mUnZipAdapter) {
            //判断是编辑还是点击播放
            if (view.getId() == R.id.ivEdit) {
                getActivity().findViewById(R.id.radioGroup).setVisibility(View.GONE);
                mDataBinding.rvUnZipSetView.setVisibility(View.VISIBLE);
                vv_selectUnZipIndex = position;
            } else {
                //跳转至视频播放界面
                VideoPlayActivity.vv_video_url = mUnZipAdapter.getItem(position).getPath();
                // The path is passed through a static field on VideoPlayActivity, set just before
                // the activity starts.
                startActivity(new Intent(mContext, VideoPlayActivity.class));
            }
        } else if (baseQuickAdapter == mZipSetAdapter) {//如果你点击的是压缩的选项
            //点击了哪一个
            switch (position) {
                // Unzips the stored archive into the same folder, then deletes the archive. The
                // extracted files then appear in the right tab after setData.
                case 0:
                    //产生以个提升框
                    alertDialog = new AlertDialog.Builder(mContext).setMessage("正在操作，请稍等...").setCancelable(false).create();
                    //解压操作
                    // 开启新线程
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //发送start信号
                            handler.sendEmptyMessage(0);
                            // The path is read on the worker thread from the shared list and
                            // index, which the UI thread also writes.
                            String vv_sourcePath = mZipArrayList.get(vv_selectZipIndex).getPath();
                            String vv_toPath = AppPathUtil.getAppPath() + "/appZipFile";
                            try {
                                // On success, the delete, toast and reload are posted to the
                                // handler's thread because they touch views. The stop message is
                                // queued after that post, so the progress dialog closes after the
                                // reload.
                                ZipUtils.unzipFile(vv_sourcePath, vv_toPath);
                                // 在UI上显示提示
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The archive is deleted only after extraction returns
                                        // without an exception. A failed unzip keeps the original
                                        // file.
                                        try {
                                            //解压成功后删除原始文件
                                            FileOps.delete(mZipArrayList.get(vv_selectZipIndex).getPath());
                                            Toast.makeText(mContext, "解压成功", Toast.LENGTH_SHORT).show();
                                            setData();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // 处理异常
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(mContext, "发生错误:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            //Stop信号
                            handler.sendEmptyMessage(1);
                        }
                    }).start();
                    break;
                case 1:
                    showFileNameDialog();
                    break;
                case 2:
                    showDialogDelete();
                    break;
                case 3:
                    break;
            }
            // Any option, including cancel at position 3, closes the panel at once. Long-running
            // work continues in the background.
            mDataBinding.rvZipSetView.setVisibility(View.GONE);
            getActivity().findViewById(R.id.radioGroup).setVisibility(View.VISIBLE);
        } else if (baseQuickAdapter == mUnZipSetAdapter) {
            switch (position) {
                // Compresses the stored file alone into a new .zip at a generated path. The source
                // file is kept, so both remain after the reload.
                case 0:
                    //正在操作，请稍等...
                    alertDialog = new AlertDialog.Builder(mContext).setMessage("正在操作，请稍等...").setCancelable(false).create();
                    // 开启新线程
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(0);
                            String vv_sourcePath = mUnZipArrayList.get(vv_selectUnZipIndex).getPath();
                            // The output path is made on the worker thread before compression
                            // starts.
                            String vv_toPath = FileUtil.generateFilePath("/appZipFile", ".zip");
                            try {
                                // The zip call takes a list, so the single source file is wrapped
                                // in a one-element list.
                                List<File> files = new ArrayList<>();
                                File file = new File(vv_sourcePath);
                                files.add(file);
                                ZipUtils.zipFiles(files, new File(vv_toPath));
                                // 在UI上显示提示
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(mContext, "压缩成功", Toast.LENGTH_SHORT).show();
                                            setData();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // 处理异常
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(mContext, "发生错误:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            //Stop信号
                            handler.sendEmptyMessage(1);
                        }
                    }).start();
                    break;
                case 1:
                    //下载到本相册
                    String vv_videoPath = mUnZipArrayList.get(vv_selectUnZipIndex).getPath();
                    // Copies the private file out to public media. The success toast is shown
                    // without checking any result from the copy.
                    FileP2pUtil.copyPrivateVideoToPublic(mContext, vv_videoPath);
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("成功保存到相册");
                    break;
                case 2:
                    showFileNameDialog();
                    break;
                case 3:
                    showDialogDelete();
                    break;
                case 4:
                    break;
            }
            // Same closing as the zip option panel. It also runs for cancel at position 4.
            mDataBinding.rvUnZipSetView.setVisibility(View.GONE);
            getActivity().findViewById(R.id.radioGroup).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared before reloading, so a single set causes exactly one reload
        // on the next resume of any instance.
        if (vv_isRefresh) {
            vv_isRefresh = false;
            setData();
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
