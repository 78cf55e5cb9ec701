/*
 * Shows speed choices as text chips whose text colour and background fill switch between a
 * highlighted look and a plain look, based on each item's checked flag.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemVideoSpeedBinding;

import app.data.model.SpeedItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

import video.huliess.editor.R;

public class VideoSpeedAdapter extends BaseDBRVAdapter<SpeedItem, ItemVideoSpeedBinding> {

    public VideoSpeedAdapter() {
        super(R.layout.item_video_speed, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVideoSpeedBinding> holder, SpeedItem item) {
        super.convert(holder, item);
        ItemVideoSpeedBinding dataBinding = holder.getDataBinding();
        dataBinding.textView.setText(item.getText());
        // The cast requires the text view's background to be a GradientDrawable. Any other
        // background type throws ClassCastException on bind.
        GradientDrawable drawable = (GradientDrawable) dataBinding.textView.getBackground();
        // Both branches set the text colour and the fill colour, so a recycled chip never keeps
        // the colours of the other state.
        if (item.isChecked()) {
            dataBinding.textView.setTextColor(Color.parseColor("#FFFFFF"));
            drawable.setColor(Color.parseColor("#0765F7"));
        } else {
            dataBinding.textView.setTextColor(Color.parseColor("#2B3374"));
            drawable.setColor(Color.parseColor("#101760"));
        }
    }

}
