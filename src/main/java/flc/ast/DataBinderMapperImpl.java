/*
 * Maps each registered layout id to a binding constructor, a root-view tag and back again, using
 * three tables filled once when the class loads. getDataBinder takes a layout id, finds the tag
 * the inflated root must carry, checks it against the view, and then builds the binding through
 * the stored constructor reference. getLayoutId does the reverse lookup from tag to id. Layouts
 * with several roots, binding variable names other than "_all", and further mappers are not
 * supported: those methods return fixed empty answers.
 */
package flc.ast;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import flc.ast.databinding.*;

import video.huliess.editor.R;

/**
 * The app's layout to binding mapping, in place of the one the databinding compiler generates:
 * each bound layout's root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout id to the tag its inflated root must carry; getDataBinder uses this both to tell
     * whether a layout is registered and to check the view.
     */
    private static final SparseArray<String> TAGS = new SparseArray<>();
    /**
     * Reverse table, tag to layout id, read only by getLayoutId.
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();
    /**
     * Layout id to the constructor of its binding class. An entry exists here exactly when TAGS
     * has one, because put writes both.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> IMPLS = new SparseArray<>();

    /**
     * Writes all three tables in one call so they cannot drift apart. For example, name
     * "activity_main" gives the tag "layout/activity_main_0". A repeated layoutId overwrites its
     * earlier entries, but the old tag stays in LAYOUTS.
     */
    private static void put(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> impl) {
        String tag = "layout/" + name + "_0";
        TAGS.put(layoutId, tag);
        LAYOUTS.put(tag, layoutId);
        IMPLS.put(layoutId, impl);
    }

    static {
        // Only the layouts registered here get a binding; getDataBinder returns null for any other
        // layout id. Adding a bound layout needs one more put line with its id, its resource name
        // and its Impl constructor.
        put(R.layout.activity_album_clear, "activity_album_clear", ActivityAlbumClearBindingImpl::new);
        put(R.layout.activity_barrage, "activity_barrage", ActivityBarrageBindingImpl::new);
        put(R.layout.activity_literacy, "activity_literacy", ActivityLiteracyBindingImpl::new);
        put(R.layout.activity_main, "activity_main", ActivityMainBindingImpl::new);
        put(R.layout.activity_my_extract, "activity_my_extract", ActivityMyExtractBindingImpl::new);
        put(R.layout.activity_my_video, "activity_my_video", ActivityMyVideoBindingImpl::new);
        put(R.layout.activity_privacy_album, "activity_privacy_album", ActivityPrivacyAlbumBindingImpl::new);
        put(R.layout.activity_public_album, "activity_public_album", ActivityPublicAlbumBindingImpl::new);
        put(R.layout.activity_puzzle, "activity_puzzle", ActivityPuzzleBindingImpl::new);
        put(R.layout.activity_qr_code, "activity_qr_code", ActivityQrCodeBindingImpl::new);
        put(R.layout.activity_select_video, "activity_select_video", ActivitySelectVideoBindingImpl::new);
        put(R.layout.activity_shot_literacy, "activity_shot_literacy", ActivityShotLiteracyBindingImpl::new);
        put(R.layout.activity_shot_literacy_result, "activity_shot_literacy_result", ActivityShotLiteracyResultBindingImpl::new);
        put(R.layout.activity_shot_video, "activity_shot_video", ActivityShotVideoBindingImpl::new);
        put(R.layout.activity_time_screen, "activity_time_screen", ActivityTimeScreenBindingImpl::new);
        put(R.layout.activity_video_cut, "activity_video_cut", ActivityVideoCutBindingImpl::new);
        put(R.layout.activity_video_import, "activity_video_import", ActivityVideoImportBindingImpl::new);
        put(R.layout.activity_video_play, "activity_video_play", ActivityVideoPlayBindingImpl::new);
        put(R.layout.activity_video_speed, "activity_video_speed", ActivityVideoSpeedBindingImpl::new);
        put(R.layout.activity_video_split, "activity_video_split", ActivityVideoSplitBindingImpl::new);
        put(R.layout.activity_video_text, "activity_video_text", ActivityVideoTextBindingImpl::new);
        put(R.layout.activity_video_upend, "activity_video_upend", ActivityVideoUpendBindingImpl::new);
        put(R.layout.activity_wall_preview, "activity_wall_preview", ActivityWallPreviewBindingImpl::new);
        put(R.layout.activity_wallpaper, "activity_wallpaper", ActivityWallpaperBindingImpl::new);
        put(R.layout.fragment_file, "fragment_file", FragmentFileBindingImpl::new);
        put(R.layout.fragment_history, "fragment_history", FragmentHistoryBindingImpl::new);
        put(R.layout.fragment_tool, "fragment_tool", FragmentToolBindingImpl::new);
        put(R.layout.fragment_video_edit, "fragment_video_edit", FragmentVideoEditBindingImpl::new);
        put(R.layout.item_add_video, "item_add_video", ItemAddVideoBindingImpl::new);
        put(R.layout.item_set_video, "item_set_video", ItemSetVideoBindingImpl::new);
        put(R.layout.item_show_video, "item_show_video", ItemShowVideoBindingImpl::new);
        put(R.layout.item_unzip_video, "item_unzip_video", ItemUnzipVideoBindingImpl::new);
        put(R.layout.item_video_speed, "item_video_speed", ItemVideoSpeedBindingImpl::new);
        put(R.layout.item_zip_video, "item_zip_video", ItemZipVideoBindingImpl::new);
    }

    /**
     * Returns null for an unregistered id and throws for a registered id whose root has the wrong
     * tag. For example, a root with a null tag inflated for activity_main fails with "The tag for
     * layout/activity_main_0 is invalid. Received: null".
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String tag = TAGS.get(layoutId);
        if (tag == null) {
            return null;
        }
        // The call is made on the known non-null tag, so a root without any tag is also rejected
        // instead of causing a NullPointerException.
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        // The lookup cannot miss here: the TAGS check above passed, and put fills IMPLS for the
        // same id.
        return IMPLS.get(layoutId).apply(component, view);
    }

    /**
     * Bindings built from several root views are never produced; every layout id gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Unknown tags and null map to 0, which callers receive as "no layout".
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUTS.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Only id 0 has a name ("_all"); every other id returns null, since no binding here declares
     * variables.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    /**
     * No other mappers are merged in through this method; the androidx mapper adds this one
     * directly.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
