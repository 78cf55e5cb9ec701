/*
 * Keeps typed references to the imageView and ivSelect views of the item_add_video layout, and
 * offers static factories that inflate that layout or wrap an existing view from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which call
 * the ViewDataBinding helpers keyed by R.layout.item_add_video.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

import video.huliess.editor.R;

public abstract class ItemAddVideoBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * imageView must be a RoundImageView and comes first, and ivSelect is the plain ImageView that
   * comes second.
   */
  public ItemAddVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView imageView, ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivSelect = ivSelect;
  }

  public static ItemAddVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the returned view is not yet
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view was inflated from item_add_video.
    return (ItemAddVideoBinding)bind(component, view, R.layout.item_add_video);
  }

  @Deprecated
  @NonNull
  public static ItemAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_add_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_add_video, null, false, component);
  }
}
