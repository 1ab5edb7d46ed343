/*
 * Builds the dynamic_search_fragment binding by collecting six views from the inflated tree in one
 * pass. Five of them go to the parent's fields, and the root RelativeLayout is kept in a private
 * field. A single dirty bit records whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. No variables or
 * observed fields exist for this layout.
 */
package com.brarozo.brarozo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brarozo.brarozo.R;

import customeView.MyTextView_bold;

public class DynamicSearchFragmentBindingImpl extends DynamicSearchFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root; the private constructor reads
        // each view back by these same numbers.
        sViewsWithIds.put(R.id.alertMsg, 1);
        sViewsWithIds.put(R.id.dynamic_search, 2);
        sViewsWithIds.put(R.id.pull_to_refresh, 3);
        sViewsWithIds.put(R.id.dynamic_list_view, 4);
        sViewsWithIds.put(R.id.fab_add_form, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DynamicSearchFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five mapped ids; each mapped index from 1 to 5 must be below this
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DynamicSearchFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (alert, list, search, fab, refresh), not
        // the slot order, so each cast picks its slot by number: the list view is slot 4 but the
        // second argument.
        super(bindingComponent, root, 0
            , (MyTextView_bold) bindings[1]
            , (android.widget.ListView) bindings[4]
            , (android.support.v7.widget.SearchView) bindings[2]
            , (android.support.design.widget.FloatingActionButton) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout marker tag once the views have been found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it from that view.
        setRootTag(root);
        // Called after every field is assigned, so a scheduled pass never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flag is 0x1 and this returns true; after the first
            // executeBindings it is 0 and returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flag to 0 under the lock it shares with invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is nothing here to
        // react to.
        return false;
    }
}
