/*
 * Lists saved videos. Each row loads a frame of the file at the item's path with Glide and shows
 * the file name without its extension, the length as mm:ss, and the file's last-modified time as a
 * date. The item carries only path and length; the name and date come from the file through
 * FileOps.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import util.FileOps;
import util.TimeFormatUtil;

import bean.VideoItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import video.huliess.editor.R;

public class MyVideoAdapter extends StkProviderMultiAdapter<VideoItem> {
    public MyVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(120));
        addItemProvider(new VideoProvider());
    }

    public class VideoProvider extends BaseItemProvider {
        @Override
        public int getLayoutId() {
            return R.layout.item_my_video;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            VideoItem videoItem = (VideoItem) item;

            // Loading into the holder's ImageView replaces whatever image a recycled row last
            // showed.
            Glide.with(getContext()).load(videoItem.path).into((ImageView) helper.getView(R.id.ivMyVideoItemImg));

            String name = FileOps.getFileName(videoItem.path);
            // Only the last dot counts, so "trip.mp4" becomes "trip".
            helper.setText(R.id.tvMyVideoItemName, name.substring(0, name.lastIndexOf(".")));
            helper.setText(R.id.tvMyVideoItemLength, TimeFormatUtil.formatTime(videoItem.length, "mm:ss"));
            File file = FileOps.getFile(videoItem.path);
            // When FileOps gives no File, -1 is formatted in place of a modified time, using the
            // "yyyy.M.dd" pattern.
            helper.setText(R.id.tvMyVideoItemDate, TimeFormatUtil.formatTime(null == file ? -1L : file.lastModified(), "yyyy.M.dd"));
        }
    }
}
