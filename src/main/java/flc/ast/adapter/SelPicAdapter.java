/*
 * Shows pictures to pick from. Each row loads the image at the item's path with Glide and shows an
 * on or off mark from the item's selected flag. The constructor registers a span provider and a
 * single row provider of view type 1.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.PicItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import video.huliess.editor.R;

public class SelPicAdapter extends StkProviderMultiAdapter<PicItem> {
    public SelPicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(132));

        addItemProvider(new PicProvider());
    }

    public class PicProvider extends BaseItemProvider {
        @Override
        public int getLayoutId()
        {
            return R.layout.item_sel_pic;
        }

        @Override
        public int getItemViewType()
        {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item)
        {
            PicItem picItem = (PicItem) item;
            // Glide replaces any image left in a recycled row.
            Glide.with(getContext()).load(picItem.path).into((ImageView) helper.getView(R.id.ivSelPicItemImg));
            // An image is set in both states, so a reused row never keeps a stale mark. To change
            // the mark, toggle selected and refresh the row.
            helper.setImageResource(R.id.ivSelPicItemSel, picItem.selected ? R.drawable.iv_select_on : R.drawable.iv_select_off);
        }
    }
}
