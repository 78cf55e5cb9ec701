/*
 * Lists speed options as text chips. Each row shows the item's text and switches the text view's
 * background between a selected and an unselected drawable. A span provider and one row provider
 * of view type 1 are registered.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.SpeedItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import video.huliess.editor.R;

public class SpeedAdapter extends StkProviderMultiAdapter<SpeedItem> {
    public SpeedAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(70));

        addItemProvider(new SpeedProvider());
    }

    public class SpeedProvider extends BaseItemProvider {
        @Override
        public int getLayoutId()
        {
            return R.layout.item_speed;
        }

        @Override
        public int getItemViewType()
        {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item)
        {
            SpeedItem speedItem = (SpeedItem) item;
            // text is shown exactly as stored in the item.
            helper.setText(R.id.tvSpeedItemText, speedItem.text);
            boolean selected = speedItem.selected;
            // The background goes on the same TextView that holds the label and is set in both
            // states, so reused rows lose the previous highlight.
            helper.getView(R.id.tvSpeedItemText).setBackgroundResource(selected ? R.drawable.iv_speed_sel_on : R.drawable.iv_speed_sel_off);
        }
    }
}
