/*
 * Gives typed access to the views of the dynamic_row_item layout: a MyTextView in
 * dynamicRowItemBottom, the root LinearLayout in dynamicRowItemLinItem and a MyTextView_bold in
 * dynamicRowItemSubmitedDate, each held in a final field set once by the constructor. Callers
 * either inflate the layout through an inflate overload or attach to a view that is already
 * inflated with bind. Both paths return the concrete subclass that the data binding library
 * registers for this layout. Overloads without a component argument pass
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
import android.widget.LinearLayout;

import com.brarozo.brarozo.R;

import customeView.MyTextView;
import customeView.MyTextView_bold;

public abstract class DynamicRowItemBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView dynamicRowItemBottom;

  @NonNull
  public final LinearLayout dynamicRowItemLinItem;

  @NonNull
  public final MyTextView_bold dynamicRowItemSubmitedDate;

  /**
   * Only subclasses call this, passing views they have already found in the root; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected DynamicRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView dynamicRowItemBottom, LinearLayout dynamicRowItemLinItem,
      MyTextView_bold dynamicRowItemSubmitedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicRowItemBottom = dynamicRowItemBottom;
    this.dynamicRowItemLinItem = dynamicRowItemLinItem;
    this.dynamicRowItemSubmitedDate = dynamicRowItemSubmitedDate;
  }

  @NonNull
  public static DynamicRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true and root is non-null;
    // otherwise it is returned with no parent.
    return ViewDataBinding.<DynamicRowItemBinding>inflateInternal(inflater, R.layout.dynamic_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is attached nowhere, so the caller must add
    // binding.getRoot() to a container.
    return ViewDataBinding.<DynamicRowItemBinding>inflateInternal(inflater, R.layout.dynamic_row_item, null, false, component);
  }

  public static DynamicRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a dynamic_row_item layout, because the base bind
    // picks the binding class by that layout id.
    return (DynamicRowItemBinding)bind(component, view, R.layout.dynamic_row_item);
  }
}
