/*
 * Keeps a typed reference to the single tvTitle view of the item_set_video layout. Its static
 * factories inflate that layout or wrap a view already inflated from it, and all of them reach the
 * ViewDataBinding helpers keyed by R.layout.item_set_video.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import video.huliess.editor.R;

public abstract class ItemSetVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its observed-field table from it.
   */
  public ItemSetVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public static ItemSetVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast fails if the view came from another
    // layout.
    return (ItemSetVideoBinding)bind(component, view, R.layout.item_set_video);
  }

  @Deprecated
  @NonNull
  public static ItemSetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return inflateInternal(inflater, R.layout.item_set_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and supplies the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_set_video, null, false, component);
  }
}
