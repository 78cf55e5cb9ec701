/*
 * Shows wallpaper images. The items are plain strings that are passed straight to Glide, so no
 * bean type is involved. The constructor registers a span provider and one row provider of view
 * type 1.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import video.huliess.editor.R;

public class WallpaperAdapter extends StkProviderMultiAdapter<String> {
    public WallpaperAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(180));

        addItemProvider(new WallpaperProvider());
    }

    public class WallpaperProvider extends BaseItemProvider {
        @Override
        public int getLayoutId() {
            return R.layout.item_wallpaper;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // Each item must be a String; any other object fails this cast.
            String path = (String) item;

            // Glide loads the string into the row's ImageView, replacing whatever a recycled row
            // showed.
            Glide.with(getContext()).load(path).into((ImageView) helper.getView(R.id.ivWallpaperItemImg));
        }
    }
}
