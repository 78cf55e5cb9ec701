/*
 * Shows a list of ColorItem swatches for the barrage screen. Each row paints a circular background
 * in the item's color and shows a check mark only while the item is selected. The constructor
 * registers a span provider first and then the row provider, which serves view type 1 with its own
 * layout.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.ColorItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.view.CircleRelativeLayout;

import video.huliess.editor.R;

public class BarrageColorAdapter extends StkProviderMultiAdapter<ColorItem> {
    public BarrageColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(30));
        addItemProvider(new BarrageColorProvider());
    }

    public class BarrageColorProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            // Rows reporting view type 1 are drawn by this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_barrage_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            ColorItem colorItem = (ColorItem) item;
            CircleRelativeLayout clBarrageColorItemBG = helper.getView(R.id.crBarrageColorItemBG);
            // color must be text that Color.parseColor accepts, such as "#FF0000"; any other text
            // throws IllegalArgumentException.
            clBarrageColorItemBG.setColor(Color.parseColor(colorItem.color));
            boolean selected = colorItem.selected;
            // Visibility is set in both states because recycled holders keep the previous row's
            // mark; GONE also frees the mark's space.
            helper.getView(R.id.ivBarrageColorItemSel).setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
