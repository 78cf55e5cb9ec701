/*
 * Renders a list of video clips by loading each clip's file path with Glide into the row's image
 * view as a thumbnail.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemShowVideoBinding;

import videokit.clip.model.VideoClip;

import stark.common.basic.adapter.BaseDBRVAdapter;

import video.huliess.editor.R;

public class ShowVideoAdapter extends BaseDBRVAdapter<VideoClip, ItemShowVideoBinding> {

    public ShowVideoAdapter() {
        super(R.layout.item_show_video, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemShowVideoBinding> holder, VideoClip item) {
        super.convert(holder, item);
        ItemShowVideoBinding dataBinding = holder.getDataBinding();
        // Glide is tied to the image view, so a new load on a recycled row replaces that view's
        // earlier request.
        Glide.with(dataBinding.imageView).load(item.getPath()).into(dataBinding.imageView);
    }

}
