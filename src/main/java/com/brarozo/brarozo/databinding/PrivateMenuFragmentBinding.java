/*
 * Gives typed access to the ListView and SearchView of the private_menu_fragment layout, stored in
 * two final fields that the subclass fills through the protected constructor. Views are obtained
 * either by inflating the layout with one of the four inflate overloads or by wrapping an existing
 * root with bind. Overloads that take no component pass DataBindingUtil.getDefaultComponent(), and
 * each path uses the private_menu_fragment layout id.
 */
package com.brarozo.brarozo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brarozo.brarozo.R;

public abstract class PrivateMenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView privateMenuListview;

  @NonNull
  public final SearchView privateMenuSearch;

  /**
   * Argument order is list view, then search view, matching the field order; subclasses must pass
   * the views in that order.
   */
  protected PrivateMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView privateMenuListview, SearchView privateMenuSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privateMenuListview = privateMenuListview;
    this.privateMenuSearch = privateMenuSearch;
  }

  @NonNull
  public static PrivateMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result stays detached unless attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivateMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivateMenuFragmentBinding>inflateInternal(inflater, R.layout.private_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrivateMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivateMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so add binding.getRoot() to a container yourself.
    return ViewDataBinding.<PrivateMenuFragmentBinding>inflateInternal(inflater, R.layout.private_menu_fragment, null, false, component);
  }

  public static PrivateMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivateMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on the root of a private_menu_fragment layout, since the layout id decides which
    // binding class the base bind returns.
    return (PrivateMenuFragmentBinding)bind(component, view, R.layout.private_menu_fragment);
  }
}
