/*
 * Keeps typed references to the four views with ids in the fragment_video_edit layout, and offers
 * static factories that inflate that layout or wrap a view already inflated from it. A concrete
 * subclass finds the views and passes them to the constructor, which stores them in final fields.
 * The factories that take no component forward to the deprecated overloads with DataBindingUtil's
 * default component.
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

import stark.common.basic.view.container.StkRelativeLayout;

import video.huliess.editor.R;

public abstract class FragmentVideoEditBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout event1;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivTogether;

  /**
   * Views are assigned by position, so ivCut, ivSpeed and ivTogether must be passed in exactly
   * that order.
   */
  public FragmentVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout event1, ImageView ivCut, ImageView ivSpeed, ImageView ivTogether) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1 = event1;
    this.ivCut = ivCut;
    this.ivSpeed = ivSpeed;
    this.ivTogether = ivTogether;
  }

  public static FragmentVideoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that is the root of a fragment_video_edit inflation.
    return (FragmentVideoEditBinding)bind(component, view, R.layout.fragment_video_edit);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_video_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container supplies layout params.
    return inflateInternal(inflater, R.layout.fragment_video_edit, null, false, component);
  }
}
