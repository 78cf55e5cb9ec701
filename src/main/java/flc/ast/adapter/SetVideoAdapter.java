/*
 * Lists plain strings and shows each one as the title text of an item_set_video row.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemSetVideoBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import video.huliess.editor.R;

public class SetVideoAdapter extends BaseDBRVAdapter<String, ItemSetVideoBinding> {

    public SetVideoAdapter() {
        super(R.layout.item_set_video, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemSetVideoBinding> holder, String item) {
        super.convert(holder, item);
        ItemSetVideoBinding dataBinding = holder.getDataBinding();
        // The string is shown as it is. The text is overwritten on every bind, so a recycled row
        // carries nothing over.
        dataBinding.tvTitle.setText(item);
    }

}
