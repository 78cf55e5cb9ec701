/*
 * Shows the QR color choices. Each row fills a circular background with the item's color and shows
 * a check mark only when the item is selected. The constructor adds a span provider and then a
 * single row provider of view type 1.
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

public class QrColorAdapter extends StkProviderMultiAdapter<ColorItem> {
    public QrColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(42));

        addItemProvider(new QrColorProvider());
    }

    public class QrColorProvider extends BaseItemProvider {
        @Override
        public int getLayoutId()
        {
            return R.layout.item_qr_color;
        }

        @Override
        public int getItemViewType()
        {
            // Rows reporting view type 1 are drawn by this provider.
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item)
        {
            ColorItem colorItem = (ColorItem) item;
            CircleRelativeLayout clQrColorItemBG = helper.getView(R.id.clQrColorItemBG);
            // The color string has to parse with Color.parseColor, for example "#00FF00"; any
            // other text throws IllegalArgumentException.
            clQrColorItemBG.setColor(Color.parseColor(colorItem.color));
            boolean selected = colorItem.selected;
            // The mark's visibility is written for both states so that reused holders drop the old
            // selection.
            helper.getView(R.id.ivQrColorItemSel).setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
