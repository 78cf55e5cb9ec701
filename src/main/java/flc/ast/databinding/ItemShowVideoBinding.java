/*
 * Keeps a typed reference to the RoundImageView imageView of the item_show_video layout, and
 * offers static factories that inflate that layout or wrap a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads keyed by R.layout.item_show_video.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

import video.huliess.editor.R;

public abstract class ItemShowVideoBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView imageView;

  /**
   * Stores the single view it receives in a final field that cannot be replaced later.
   */
  public ItemShowVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public static ItemShowVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view was inflated from item_show_video.
    return (ItemShowVideoBinding)bind(component, view, R.layout.item_show_video);
  }

  @Deprecated
  @NonNull
  public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_show_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container supplies layout params for the root.
    return inflateInternal(inflater, R.layout.item_show_video, null, false, component);
  }
}
