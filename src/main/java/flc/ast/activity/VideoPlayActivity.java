package flc.ast.activity;

import android.view.View;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoPlayBinding;

import video.huliess.editor.R;

/**
 * Plays the static vv_video_url, or the "VideoPath" extra when one is given.
 */
public class VideoPlayActivity extends BaseAc<ActivityVideoPlayBinding> {

    public static String vv_video_url;

    @Override
    public int onCreate() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivMovieListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra("VideoPath")) {
            vv_video_url = getIntent().getStringExtra("VideoPath");
        }
        mDataBinding.jzVideo.setUp(vv_video_url, "");
        Glide.with(this).load(vv_video_url).into(mDataBinding.jzVideo.posterImageView);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The Jzvd calls in destroy, pause and resume each run after the matching super call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
}
