/*
 * Lists wallpaper thumbnails in a three-column grid, loaded page by page from StkApi, and opens
 * WallPreviewActivity for a tapped item. initData loads page 1 and sets one listener on
 * srlWallpaper: refresh resets page to 1, load more increments it, and both call getData. getData
 * replaces the adapter's list for page 1 and appends to it for later pages. A tapped item's URL is
 * passed on through WallPreviewActivity.path.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import callback.ResultCallback;
import flc.ast.BaseAc;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.databinding.ActivityWallpaperBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResourceBean;

import video.huliess.editor.R;

public class WallpaperActivity extends BaseAc<ActivityWallpaperBinding> {

    /**
     * Page requested by the next getData. It starts at 1 and steps back by one when a later page
     * returns nothing.
     */
    private int page = 1;
    /**
     * Delay passed to finishRefresh and finishLoadMore.
     */
    private int refreshTime = 200;
    /**
     * Thumbnail URLs from the last page received. getData clears it before each request.
     */
    private List<String> listShow = new ArrayList<>();
    private WallpaperAdapter wallAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivWallpaperBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WallpaperActivity.this.finish();
            }
        });

        mDataBinding.rvWallpaper.setLayoutManager(new GridLayoutManager(mContext, 3));
        wallAdapter = new WallpaperAdapter();
        mDataBinding.rvWallpaper.setAdapter(wallAdapter);
        wallAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
        mDataBinding.srlWallpaper.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.srlWallpaper.setRefreshFooter(new ClassicsFooter(mContext));
        // one listener handles both refresh and load more
        mDataBinding.srlWallpaper.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                page++;
                getData();
                // The footer closes after refreshTime whether or not the result has arrived yet.
                mDataBinding.srlWallpaper.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                getData();
                mDataBinding.srlWallpaper.finishRefresh(refreshTime);
            }
        });
    }

    private void getData() {
        listShow.clear();
        // Asks for the current page with 15 items per page.
        StkApi.getTagResourceList(null, "https://resource-api.example/resource/getTagResourceList/lBpth6w8jws", StkApi.createParamMap(page, 15), new ResultCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable List<StkResourceBean> list) {
                // A failed, null or empty result leaves the adapter unchanged, and a later load
                // more asks for the same page again.
                if (isSuccess && list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        listShow.add(list.get(i).getThumbnail_url());
                    }

                    // Page 1 replaces the whole list, as after a refresh, and later pages are
                    // appended.
                    if (page == 1) {
                        wallAdapter.setList(listShow);
                    } else {
                        wallAdapter.addData(listShow);
                    }
                } else if (page > 1) {
                    // Page 1 is never decremented, so page never drops below 1.
                    page--;
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // The URL goes through the static field, which WallPreviewActivity reads in initData, so
        // it must be set before the activity starts.
        WallPreviewActivity.path = wallAdapter.getItem(i);
        startActivity(WallPreviewActivity.class);
    }

}
