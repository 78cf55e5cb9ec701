/*
 * Lists extracted audio entries. Each row shows the file name without its extension, the length as
 * mm:ss, the stored date text, and a play or stop icon chosen by the item's playing flag. A span
 * provider and one row provider of view type 1 are registered in the constructor.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import util.TimeFormatUtil;

import bean.AudioItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import video.huliess.editor.R;

public class ExtractAdapter extends StkProviderMultiAdapter<AudioItem> {

    public ExtractAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(115));

        addItemProvider(new ExtractProvider());
    }

    public class ExtractProvider extends BaseItemProvider {
        @Override
        public int getLayoutId()
        {
            return R.layout.item_extract;
        }

        @Override
        public int getItemViewType()
        {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item)
        {
            AudioItem audioItem = (AudioItem) item;
            // The cut is at the last dot only, so "clip.v1.mp3" shows as "clip.v1".
            int index = audioItem.name.lastIndexOf(".");
            helper.setText(R.id.tvExtractItemName, audioItem.name.substring(0, index));
            // length goes to TimeFormatUtil with the "mm:ss" pattern.
            helper.setText(R.id.tvExtractItemLength, TimeFormatUtil.formatTime(audioItem.length, "mm:ss"));
            helper.setText(R.id.tvExtractItemDate, audioItem.date);

            // The stop icon shows while playing is true. To swap icons, flip the flag and refresh
            // the row.
            helper.setImageResource(R.id.ivExtractItemPlay, audioItem.playing ? R.drawable.iv_music_stop : R.drawable.iv_music_start);
        }
    }

}
