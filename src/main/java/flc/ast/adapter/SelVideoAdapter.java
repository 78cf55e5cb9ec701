/*
 * Binds VideoItem rows to grid cells through two item providers: a StkSingleSpanProvider built
 * with 120 and the video cell provider of view type 1. convert loads the thumbnail from the file
 * path with Glide, formats the length and shows the selection mark only while editMode is on.
 * editMode and selected are read only when a cell is bound, so the caller must refresh the adapter
 * after changing either.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.VideoItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import util.TimeFormatUtil;

import video.huliess.editor.R;

/**
 * Video grid cells: a thumbnail, the length as mm:ss and, in selection mode, a mark that shows
 * whether the video is chosen.
 */
public class SelVideoAdapter extends StkProviderMultiAdapter<VideoItem> {

    /** Selection mode: the cells show their selection mark. */
    public boolean editMode;

    /**
     * Providers are registered in the constructor, before any data is set.
     */
    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(120));

        addItemProvider(new SelVideoProvider());
    }

    public class SelVideoProvider extends BaseItemProvider {
        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        @Override
        public int getItemViewType() {
            // This provider handles cells of view type 1.
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            VideoItem videoItem = (VideoItem) item;
            // The thumbnail is loaded from the file path, not from the uri field.
            Glide.with(getContext()).load(videoItem.path).into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            // For example, a length of 75000 ms is shown as "01:15".
            helper.setText(R.id.tvSelVideoItemLength, TimeFormatUtil.formatTime(videoItem.length, "mm:ss"));
            // GONE rather than INVISIBLE, so the hidden mark takes up no space.
            helper.getView(R.id.ivSelVideoItemSel).setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The mark image is set even while the mark is hidden, so it is already correct when
            // edit mode is switched on.
            helper.setImageResource(R.id.ivSelVideoItemSel, videoItem.selected ? R.drawable.iv_video_sel_on : R.drawable.iv_video_sel_off);
        }
    }
}
