/*
 * Lets the user pick videos from the device's media list and passes the choice to the step chosen
 * by the static selectVideoType, which a caller sets before starting this screen, along with
 * selectVideoUrl and hasPermission. Media loads into a three-column grid, and taps check entries
 * and mirror them as VideoClip objects in mShowVideoBeans, which also backs the horizontal preview
 * strip. The confirm button reads that list and, by type, fills static fields on the speed or cut
 * screen, hands the list to the split screen, returns a result, or zips the first video on a
 * worker thread while a Handler shows and hides a progress dialog.
 */
package flc.ast.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import media.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.AddVideoAdapter;
import flc.ast.adapter.ShowVideoAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;
import flc.ast.fragment.HistoryFragment;

import videokit.clip.model.VideoClip;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import video.huliess.editor.R;

public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {

    /**
     * Grid adapter over the loaded SelectMediaEntity items; tap handling flips each item's checked
     * flag and refreshes its cell with notifyItemChanged.
     */
    public AddVideoAdapter mAddVideoAdapter = new AddVideoAdapter();
    /**
     * Picked videos in tap order. The same list object is given to the preview adapter, so
     * changing it and calling notifyDataSetChanged updates the strip. It holds one entry in
     * single-select mode and at most two in two-video mode.
     */
    public List<VideoClip> mShowVideoBeans = new ArrayList<>();
    public ShowVideoAdapter mShowVideoAdapter = new ShowVideoAdapter();

    /**
     * In type 2, empty or null means two videos are picked for splitting, and a value means one
     * replacement is picked and returned as a result; onDestroy resets it to empty.
     */
    public static String selectVideoUrl;
    /**
     * Chooses the confirm action: 1 speed, 2 split or exchange, 3 cut, 4 zip.
     */
    public static int selectVideoType;
    /**
     * Read once in initView to show either the grid or the no-permission image; initData loads the
     * media either way.
     */
    public static boolean hasPermission;
    /**
     * Grid position last checked in single-select mode. It starts at 0, so the first setView call
     * unchecks item 0 before checking the tapped item.
     */
    public int tmpPosition = 0;
    public AlertDialog alertDialog;

    /**
     * Built with the no-argument constructor while the activity is created, so it runs on the main
     * looper and lets the zip thread drive the dialog: what 0 shows it, any other value dismisses
     * it, and each acts only if the dialog is in the opposite state.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {

            super.handleMessage(msg);
            if (msg.what == 0) {
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
            } else {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void initView() {
        stark.common.basic.event.EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1);
        if (hasPermission) {
            mDataBinding.ivNoPermission.setVisibility(View.GONE);
            mDataBinding.rvSelectVideo.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.ivNoPermission.setVisibility(View.VISIBLE);
            mDataBinding.rvSelectVideo.setVisibility(View.GONE);
        }

        mDataBinding.ivSelectVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivSelectVideoConfirm.setOnClickListener(this);
        mDataBinding.tvSelectVideoNum.setText(getString(R.string.select_picture_tips1));

        mDataBinding.rvSelectVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvSelectVideo.setAdapter(mAddVideoAdapter);
        mAddVideoAdapter.setOnItemClickListener(this);

        mDataBinding.rvShowVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvShowVideo.setAdapter(mShowVideoAdapter);
        mShowVideoAdapter.setNewInstance(mShowVideoBeans);

        // Type 4 swaps the confirm icon for the zip action's image.
        if (selectVideoType == 4) {
            mDataBinding.ivSelectVideoConfirm.setImageResource(R.drawable.aayasuo);
        }
    }

    @Override
    public void initData() {
        // Media loading runs in doBackground, and the resulting list reaches accept, which
        // replaces the grid data with setNewInstance.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mAddVideoAdapter.setNewInstance(list);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSelectVideoConfirm) {
            // There is no default branch, so a selectVideoType outside 1 to 4 makes confirm do
            // nothing.
            switch (selectVideoType) {
                case 1:
                    // Types 1 and 3 use only the first picked video and pass its path and duration
                    // through static fields on the target screen before starting it; this screen
                    // stays open.
                    if (mShowVideoBeans.size() == 0) {
                        Toast.makeText(mContext, "请先选择一个视频", Toast.LENGTH_SHORT).show();
                    } else {
                        VideoSpeedActivity.videoSpeedUrl = mShowVideoBeans.get(0).getPath();
                        VideoSpeedActivity.videoSpeedTotalDuration = mShowVideoBeans.get(0).getDuration();
                        startActivity(new Intent(mContext, VideoSpeedActivity.class));
                    }
                    break;
                case 2:
                    // With no selectVideoUrl, two picked videos are required; the split screen
                    // receives this very list object, not a copy, and this screen then closes.
                    if (TextUtils.isEmpty(selectVideoUrl)) {
                        if (mShowVideoBeans.size() < 2) {
                            Toast.makeText(mContext, "请选择两个视频", Toast.LENGTH_SHORT).show();
                        } else {
                            VideoSplitActivity.videoSplitLists = mShowVideoBeans;
                            startActivity(new Intent(mContext, VideoSplitActivity.class));
                            finish();
                        }
                    } else {
                        if (mShowVideoBeans.size() == 0) {
                            Toast.makeText(mContext, "请先选择一个视频", Toast.LENGTH_SHORT).show();
                        } else {
                            // Exchange mode returns the first picked video's path and duration to
                            // the caller under the extras exchangeUrl and exchangeDuration, with
                            // RESULT_OK.
                            Intent intent = new Intent();
                            intent.putExtra("exchangeUrl", mShowVideoBeans.get(0).getPath());
                            intent.putExtra("exchangeDuration", mShowVideoBeans.get(0).getDuration());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    break;
                case 3:
                    if (mShowVideoBeans.size() == 0) {
                        Toast.makeText(mContext, "请先选择一个视频", Toast.LENGTH_SHORT).show();
                    } else {
                        VideoCutActivity.videoCutUrl = mShowVideoBeans.get(0).getPath();
                        VideoCutActivity.videoCutTotalDuration = mShowVideoBeans.get(0).getDuration();
                        startActivity(new Intent(mContext, VideoCutActivity.class));
                    }
                    break;
                case 4:
                    // In zip mode the dialog is built here on the UI thread, and the worker thread
                    // only sends messages and runnables to handler to show it, toast, and hide it.
                    if (mShowVideoBeans.size() == 0) {
                        Toast.makeText(mContext, "请先选择一个视频", Toast.LENGTH_SHORT).show();
                    } else {
                        //显示正在操作的提示框
                        alertDialog = new AlertDialog.Builder(mContext).setMessage("正在操作，请稍等...").setCancelable(false).create();
                        //开启线程操作压缩。
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //发送显示提示框的消息。
                                handler.sendEmptyMessage(0);

                                // Only the first picked video is zipped, into a new path from
                                // generateFilePath under /appZipFile with a .zip suffix.
                                String videoPath=mShowVideoBeans.get(0).getPath();

                                String zipPath = FileUtil.generateFilePath("/appZipFile",".zip");

                                try {
                                    List<File> filesToAdd=new ArrayList<>();
                                    filesToAdd.add(new File(videoPath));
                                    lib.zip.core.util.ZipUtils.zipFiles(filesToAdd,// 需要压缩的文件列表
                                            new File(zipPath));//zip文件
                                    // Flags the history screen to refresh, then closes this screen
                                    // before the success toast is posted.
                                    HistoryFragment.vv_isRefresh = true;
                                    finish();

                                    //发送提示成功的消息。
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(mContext, "压缩成功", Toast.LENGTH_SHORT).show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    // An exception from zipping is shown as a toast with its
                                    // message, and both branches then reach the message that
                                    // dismisses the dialog.
                                    e.printStackTrace();
                                    //发送提示错误的消息。
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(mContext, "发生错误:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                //发送隐藏提示框的消息
                                handler.sendEmptyMessage(1);
                            }
                        }).start();
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only grid taps are handled. Two-video mode toggles entries; every other case, including
        // type 2 with a selectVideoUrl, goes through setView's single selection.
        if (adapter == mAddVideoAdapter) {
            if (selectVideoType == 2) {
                if (TextUtils.isEmpty(selectVideoUrl)) {
                    SelectMediaEntity selectMediaEntity = mAddVideoAdapter.getItem(position);
                    // Unchecking removes list entries whose path matches, then shows the count
                    // text, or the first hint again if the list is now empty.
                    if (selectMediaEntity.isChecked()) {
                        selectMediaEntity.setChecked(false);
                        for (int i = 0; i < mShowVideoBeans.size(); i++) {
                            if (selectMediaEntity.getPath().equals(mShowVideoBeans.get(i).getPath())) {
                                mShowVideoBeans.remove(i);
                            }
                        }
                        if (mShowVideoBeans.size() == 0) {
                            mDataBinding.tvSelectVideoNum.setText(getString(R.string.select_picture_tips1));
                        } else {
                            mDataBinding.tvSelectVideoNum.setText(getString(R.string.select_picture_tips2) + mShowVideoBeans.size() + getString(R.string.select_picture_tips3));
                        }
                    } else {
                        // A size above 1 means two are already picked, so a further tap only shows
                        // a limit toast; otherwise the entry is checked and added. Example:
                        // picking A and B works, and C is refused until A or B is unchecked.
                        if (mShowVideoBeans.size() > 1) {
                            ToastUtils.showLong(getString(R.string.select_picture_tips4));
                        } else {
                            selectMediaEntity.setChecked(true);
                            mShowVideoBeans.add(new VideoClip(selectMediaEntity.getPath(), selectMediaEntity.getDuration(), false));
                            mDataBinding.tvSelectVideoNum.setText(getString(R.string.select_picture_tips2) + mShowVideoBeans.size() + getString(R.string.select_picture_tips3));
                        }
                    }
                    // Refreshes the tapped cell and the whole strip, since the list may have grown
                    // or shrunk.
                    mAddVideoAdapter.notifyItemChanged(position);
                    mShowVideoAdapter.notifyDataSetChanged();
                } else {
                    setView(position);
                }
            } else {
                setView(position);
            }
        }
    }

    /**
     * Single selection: unchecks the cell at tmpPosition, checks the tapped one and stores its
     * position, then puts its clip at index 0, adding it if the list is empty or replacing the old
     * clip, so this path keeps one entry.
     */
    private void setView(int position) {
        mAddVideoAdapter.getItem(tmpPosition).setChecked(false);
        mAddVideoAdapter.notifyItemChanged(tmpPosition);
        SelectMediaEntity selectMediaEntity = mAddVideoAdapter.getItem(position);
        selectMediaEntity.setChecked(true);
        tmpPosition = position;
        mAddVideoAdapter.notifyItemChanged(position);
        mDataBinding.tvSelectVideoNum.setText(getString(R.string.select_picture_tips));

        VideoClip videoClip = new VideoClip(selectMediaEntity.getPath(), selectMediaEntity.getDuration(), false);
        if (mShowVideoBeans.size() == 0) {
            mShowVideoBeans.add(videoClip);
        } else {
            mShowVideoBeans.set(0, videoClip);
        }
        mShowVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static selectVideoUrl so a later launch of type 2 falls back to two-video
        // mode unless the caller sets it again.
        selectVideoUrl = "";
    }

}
