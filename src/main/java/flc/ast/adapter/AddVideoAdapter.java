/*
 * Shows picked media as a grid of square thumbnails, each one third of the screen width, with a
 * mark showing whether the item is checked. The side length is worked out once in the constructor
 * and reused on every bind.
 */
package flc.ast.adapter;

import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemAddVideoBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import video.huliess.editor.R;

public class AddVideoAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemAddVideoBinding> {
    /**
     * Side length in pixels of each square thumbnail. It is public, so a caller may change it, and
     * binds after that change use the new value.
     */
    public int width;

    /**
     * Integer division drops any remainder: on a 1080px screen where 12dp is 36px, each side is
     * (1080 - 36) / 3 = 348px.
     */
    public AddVideoAdapter() {
        super(R.layout.item_add_video, 0);
        // Three square thumbnails per row, minus 12dp of spacing
        width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12f)) / 3;
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemAddVideoBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemAddVideoBinding dataBinding = holder.getDataBinding();

        // Fresh square params are set on every bind, so a recycled view always gets the current
        // width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        dataBinding.imageView.setLayoutParams(layoutParams);

        Glide.with(dataBinding.imageView).load(item.getPath()).into(dataBinding.imageView);
        // Set on every bind so a recycled row never keeps the previous item's selection.
        dataBinding.ivSelect.setSelected(item.isChecked());
    }

}
