/*
 * Wraps the row_item layout and exposes its single MyTextView as the final field stringName.
 * Static inflate overloads create the layout and return its binding, and bind attaches to a root
 * view that already exists. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the text view through the protected
 * constructor.
 */
package com.brarozo.brarozo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarozo.brarozo.R;

import customeView.MyTextView;

public abstract class RowItemBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView stringName;

  protected RowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView stringName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stringName = stringName;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root but attachToRoot false, root only lends layout parameters and the row is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument saves a cast; the subclass returned is the one registered for
    // R.layout.row_item.
    return ViewDataBinding.<RowItemBinding>inflateInternal(inflater, R.layout.row_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout parameters are not resolved until the row is added to a
    // container.
    return ViewDataBinding.<RowItemBinding>inflateInternal(inflater, R.layout.row_item, null, false, component);
  }

  public static RowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_item layout, since the lookup is keyed by that
    // layout id.
    return (RowItemBinding)bind(component, view, R.layout.row_item);
  }
}
