/*
 * Exposes the bold text view of row_item_spinner_text as the final field txtLblSpinner, set once
 * by the protected constructor that the concrete subclass calls. Inflation goes through the static
 * inflate overloads, each ending in inflateInternal with R.layout.row_item_spinner_text. bind
 * adopts a root view that was inflated elsewhere. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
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

import customeView.MyTextView_bold;

public abstract class RowItemSpinnerTextBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView_bold txtLblSpinner;

  /**
   * The bold label is the only view passed beyond what ViewDataBinding itself keeps.
   */
  protected RowItemSpinnerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView_bold txtLblSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLblSpinner = txtLblSpinner;
  }

  @NonNull
  public static RowItemSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemSpinnerTextBinding>inflateInternal(inflater, R.layout.row_item_spinner_text, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add binding.getRoot() wherever it is needed.
    return ViewDataBinding.<RowItemSpinnerTextBinding>inflateInternal(inflater, R.layout.row_item_spinner_text, null, false, component);
  }

  public static RowItemSpinnerTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemSpinnerTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_item_spinner_text, because the layout id selects the
    // binding class.
    return (RowItemSpinnerTextBinding)bind(component, view, R.layout.row_item_spinner_text);
  }
}
