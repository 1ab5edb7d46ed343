/*
 * Exposes the views of dynamic_search_fragment as final typed fields: a bold alert message, a
 * ListView, a SearchView, a FloatingActionButton and a SwipeRefreshLayout. Static inflate
 * overloads create the layout and its binding together. bind wraps a view tree that is already
 * inflated. Every overload without a component argument fills it from
 * DataBindingUtil.getDefaultComponent() before delegating. The concrete subclass supplies all five
 * views through the protected constructor.
 */
package com.brarozo.brarozo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brarozo.brarozo.R;

import customeView.MyTextView_bold;

public abstract class DynamicSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView_bold alertMsg;

  @NonNull
  public final ListView dynamicListView;

  @NonNull
  public final SearchView dynamicSearch;

  @NonNull
  public final FloatingActionButton fabAddForm;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Each view argument is stored in the field of the same name; ViewDataBinding keeps the
   * component, the root and the local field count.
   */
  protected DynamicSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyTextView_bold alertMsg, ListView dynamicListView,
      SearchView dynamicSearch, FloatingActionButton fabAddForm,
      SwipeRefreshLayout pullToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertMsg = alertMsg;
    this.dynamicListView = dynamicListView;
    this.dynamicSearch = dynamicSearch;
    this.fabAddForm = fabAddForm;
    this.pullToRefresh = pullToRefresh;
  }

  /**
   * root supplies layout parameters; when attachToRoot is false the returned root is still
   * detached from it.
   */
  @NonNull
  public static DynamicSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves R.layout.dynamic_search_fragment and returns the binding created for it, typed
    // through the generic parameter instead of a cast.
    return ViewDataBinding.<DynamicSearchFragmentBinding>inflateInternal(inflater, R.layout.dynamic_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<DynamicSearchFragmentBinding>inflateInternal(inflater, R.layout.dynamic_search_fragment, null, false, component);
  }

  public static DynamicSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dynamic_search_fragment layout; the base bind chooses the
    // binding class from that layout id.
    return (DynamicSearchFragmentBinding)bind(component, view, R.layout.dynamic_search_fragment);
  }
}
