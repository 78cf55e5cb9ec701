/*
 * Opens the tools tab's screens from seven image views. initView registers this fragment as the
 * click listener on each view, and onClickCallback picks the action by view id: six taps start a
 * screen directly, while the collage entry first asks the system for one or more pictures. That
 * result returns in onActivityResult, which copies each picture to a cache file and starts
 * PuzzleActivity with the list of paths.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import flc.ast.activity.BarrageActivity;
import flc.ast.activity.PuzzleActivity;
import flc.ast.activity.QrCodeActivity;
import flc.ast.activity.ShotLiteracyActivity;
import flc.ast.activity.TimeScreenActivity;
import flc.ast.activity.VideoImportActivity;
import flc.ast.activity.WallpaperActivity;
import flc.ast.databinding.FragmentToolBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import video.huliess.editor.R;

/**
 * The tools tab: collage, banner, clock, wallpapers, QR code, text recognition and audio
 * extraction.
 */
public class ToolFragment extends BaseNoModelFragment<FragmentToolBinding> {

    /**
     * Tells this fragment's picture pick apart from any other result arriving in onActivityResult.
     */
    private static final int REQ_PICK_PICTURES = 2001;

    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.ivToolSplitPic.setOnClickListener(this);
        mDataBinding.ivToolBarrage.setOnClickListener(this);
        mDataBinding.ivToolClock.setOnClickListener(this);
        mDataBinding.ivToolPicture.setOnClickListener(this);
        mDataBinding.ivToolQrCode.setOnClickListener(this);
        mDataBinding.ivToolLiteracy.setOnClickListener(this);
        mDataBinding.ivToolExtract.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivToolSplitPic:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(pick, REQ_PICK_PICTURES);
                break;
            case R.id.ivToolBarrage:
                startActivity(BarrageActivity.class);
                break;
            case R.id.ivToolClock:
                startActivity(TimeScreenActivity.class);
                break;
            case R.id.ivToolPicture:
                startActivity(WallpaperActivity.class);
                break;
            case R.id.ivToolQrCode:
                startActivity(QrCodeActivity.class);
                break;
            case R.id.ivToolLiteracy:
                startActivity(ShotLiteracyActivity.class);
                break;
            case R.id.ivToolExtract:
                // Only this entry sends an extra, Flag set to MusicExtract, for
                // VideoImportActivity to read.
                startActivity(new Intent(mContext, VideoImportActivity.class).putExtra("Flag", "MusicExtract"));
                break;
        }
    }

    /** The picked pictures are copied to files, whose paths the collage screen reads. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without data stop here.
        if (requestCode != REQ_PICK_PICTURES || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Several picks arrive as ClipData, while a single pick may come only through getData, so
        // both are read.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        // Copies go under the app cache in a folder named picked. If the folder cannot be made,
        // each FileOutputStream throws an IOException and that picture is skipped.
        File dir = new File(mContext.getCacheDir(), "picked");
        dir.mkdirs();
        for (int i = 0; i < uris.size(); i++) {
            // The index keeps names apart when copies start in the same millisecond: three
            // pictures picked at time T give T_0.jpg, T_1.jpg and T_2.jpg.
            File file = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
            // openInputStream may return null. The NullPointerException that then follows at read
            // is caught together with IOException, so that picture is left out.
            try (InputStream in = mContext.getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                // read returns -1 at end of stream, which ends the loop; with a 64 KiB buffer it
                // never returns 0 before that.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                paths.add(file.getPath());
            } catch (IOException | NullPointerException e) {
                // a picture that can't be read is left out
            }
        }
        // If every copy failed, no collage opens. For example, of three picks where the second is
        // unreadable, two paths go on; of a single unreadable pick, none.
        if (!paths.isEmpty()) {
            startActivity(new Intent(mContext, PuzzleActivity.class).putExtra("PicList", paths));
        }
    }
}
