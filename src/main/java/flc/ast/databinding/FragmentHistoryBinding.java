/*
 * Keeps typed references to the twelve views with ids in the fragment_history layout, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. The
 * abstract class only stores what its constructor is given, while a concrete subclass finds the
 * views. Overloads without a component forward to the deprecated ones with DataBindingUtil's
 * default component, and those call ViewDataBinding helpers keyed by R.layout.fragment_history.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import video.huliess.editor.R;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout event1;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final StkRecycleView rvUnZip;

  @NonNull
  public final StkRecycleView rvUnZipEditView;

  @NonNull
  public final StkRelativeLayout rvUnZipSetView;

  @NonNull
  public final StkRecycleView rvZip;

  @NonNull
  public final StkRecycleView rvZipEditView;

  @NonNull
  public final StkRelativeLayout rvZipSetView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * The view arguments are matched to fields by position, so views passed in a different order
   * would be stored under the wrong names without any error. _localFieldCount sizes
   * ViewDataBinding's table of observed fields.
   */
  public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout event1, ImageView ivLeft, ImageView ivNoData, ImageView ivRight,
      StkRecycleView rvUnZip, StkRecycleView rvUnZipEditView, StkRelativeLayout rvUnZipSetView,
      StkRecycleView rvZip, StkRecycleView rvZipEditView, StkRelativeLayout rvZipSetView,
      TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1 = event1;
    this.ivLeft = ivLeft;
    this.ivNoData = ivNoData;
    this.ivRight = ivRight;
    this.rvUnZip = rvUnZip;
    this.rvUnZipEditView = rvUnZipEditView;
    this.rvUnZipSetView = rvUnZipSetView;
    this.rvZip = rvZip;
    this.rvZipEditView = rvZipEditView;
    this.rvZipSetView = rvZipSetView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, and the cast holds only when view is
    // the root of a fragment_history inflation.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new view takes layout params from root but is not added to
    // it, so the caller must attach it.
    return inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container supplies layout params for the layout's root element.
    return inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }
}
