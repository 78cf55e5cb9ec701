/*
 * Binds video file items to rows that show an icon loaded through Glide plus a title and a content
 * line, all read from the item on each bind.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemUnzipVideoBinding;

import app.data.model.VideoFileItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

import video.huliess.editor.R;

public class UNZipVideoAdapter extends BaseDBRVAdapter<VideoFileItem, ItemUnzipVideoBinding> {

    public UNZipVideoAdapter() {
        super(R.layout.item_unzip_video, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemUnzipVideoBinding> holder, VideoFileItem item) {
        super.convert(holder, item);
        ItemUnzipVideoBinding dataBinding = holder.getDataBinding();
        // The icon goes through Glide, so the load follows the view and replaces any earlier
        // request on a recycled row.
        Glide.with(dataBinding.ivIcon).load(item.getIcon()).into(dataBinding.ivIcon);
        dataBinding.tvTitle.setText(item.getTitle());
        dataBinding.tvContent.setText(item.getContent());
    }

}
