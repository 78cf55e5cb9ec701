/*
 * Binds video file items to rows that show only the item's title and content text, with no icon.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemZipVideoBinding;

import app.data.model.VideoFileItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

import video.huliess.editor.R;

public class ZipVideoAdapter extends BaseDBRVAdapter<VideoFileItem, ItemZipVideoBinding> {

    public ZipVideoAdapter() {
        super(R.layout.item_zip_video, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemZipVideoBinding> holder, VideoFileItem item) {
        super.convert(holder, item);
        ItemZipVideoBinding dataBinding = holder.getDataBinding();
        // Both texts are rewritten on every bind, so a recycled row shows only the current item.
        dataBinding.tvTitle.setText(item.getTitle());
        dataBinding.tvContent.setText(item.getContent());
    }

}
