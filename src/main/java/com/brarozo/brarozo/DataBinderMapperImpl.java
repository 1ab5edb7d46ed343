/*
 * Maps the app's six bound layouts to their generated binding classes for Android data binding.
 * getDataBinder turns a layout resource id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * layout/<name>_0 string before building the binding. getLayoutId works the other way through
 * InnerLayoutIdLookup, from tag string to resource id, and convertBrIdToString names binding ids
 * through InnerBrLookup. The two layout tables must list the same six layouts for both directions
 * to agree.
 */
package com.brarozo.brarozo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.brarozo.brarozo.databinding.DynamicRowItemBindingImpl;
import com.brarozo.brarozo.databinding.DynamicSearchFragmentBindingImpl;
import com.brarozo.brarozo.databinding.PrivateMenuFragmentBindingImpl;
import com.brarozo.brarozo.databinding.RowItemBindingImpl;
import com.brarozo.brarozo.databinding.RowItemSpinnerTextBindingImpl;
import com.brarozo.brarozo.databinding.SearchFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and the >
   * 0 tests read 0 as a layout not handled here.
   */
  private static final int LAYOUT_DYNAMICROWITEM = 1;

  private static final int LAYOUT_DYNAMICSEARCHFRAGMENT = 2;

  private static final int LAYOUT_PRIVATEMENUFRAGMENT = 3;

  private static final int LAYOUT_ROWITEM = 4;

  private static final int LAYOUT_ROWITEMSPINNERTEXT = 5;

  private static final int LAYOUT_SEARCHFRAGMENT = 6;

  /**
   * Filled once in the static block below and keyed by R.layout resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_row_item, LAYOUT_DYNAMICROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_search_fragment, LAYOUT_DYNAMICSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.private_menu_fragment, LAYOUT_PRIVATEMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item, LAYOUT_ROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_spinner_text, LAYOUT_ROWITEMSPINNERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id missing from the table yields 0, and the method then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag ends the call with a RuntimeException; a wrong tag on a known layout
      // throws IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DYNAMICROWITEM: {
          // Only the _0 tag form is accepted, for example layout/row_item_0 for row_item; any
          // other tag is rejected by the throw below.
          if("layout/dynamic_row_item_0".equals(tag)) {
            return new DynamicRowItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICSEARCHFRAGMENT: {
          if("layout/dynamic_search_fragment_0".equals(tag)) {
            return new DynamicSearchFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVATEMENUFRAGMENT: {
          if("layout/private_menu_fragment_0".equals(tag)) {
            return new PrivateMenuFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for private_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEM: {
          if("layout/row_item_0".equals(tag)) {
            return new RowItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMSPINNERTEXT: {
          if("layout/row_item_spinner_text_0".equals(tag)) {
            return new RowItemSpinnerTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_item_spinner_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENT: {
          if("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so this method returns null for every layout, even a known one with a
      // tagged first view.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, as a null tag does above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, named _all, is listed; any other id gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns a one-element list holding the data binding library's base adapters mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings checked in getDataBinder, each mapped to its R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/dynamic_row_item_0", R.layout.dynamic_row_item);
      sKeys.put("layout/dynamic_search_fragment_0", R.layout.dynamic_search_fragment);
      sKeys.put("layout/private_menu_fragment_0", R.layout.private_menu_fragment);
      sKeys.put("layout/row_item_0", R.layout.row_item);
      sKeys.put("layout/row_item_spinner_text_0", R.layout.row_item_spinner_text);
      sKeys.put("layout/search_fragment_0", R.layout.search_fragment);
    }
  }
}
