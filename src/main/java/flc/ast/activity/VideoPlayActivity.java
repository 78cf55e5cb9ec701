package flc.ast.activity;

import android.view.View;

import d.a.w;

import e.c.a.b;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoPlayBinding;

import video.huliess.editor.R;

/**
 * Plays the static vv_video_url, which must be set before launch.
 */
public class VideoPlayActivity extends BaseAc<ActivityVideoPlayBinding> {

    public static String vv_video_url;

    @Override
    public int onCreate() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        ((ActivityVideoPlayBinding) mDataBinding).ivMovieListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        ((ActivityVideoPlayBinding) mDataBinding).jzVideo.O(vv_video_url, "");
        b.v(this).q(vv_video_url).p0(((ActivityVideoPlayBinding) mDataBinding).jzVideo.l0);
    }

    @Override
    public void onBackPressed() {
        // When w.b() returns true, the back press is consumed and the screen stays open.
        if (w.b()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The w calls in destroy, pause and resume each run after the matching super call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        w.G();
    }

    @Override
    public void onPause() {
        super.onPause();
        w.l();
    }

    @Override
    public void onResume() {
        super.onResume();
        w.m();
    }
}
