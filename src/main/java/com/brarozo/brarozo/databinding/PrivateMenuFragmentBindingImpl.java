/*
 * Creates the private_menu_fragment binding from an inflated root. One walk of the tree fills a
 * three-slot array: slots 1 and 2 become the parent's search and list fields, and slot 0, the root
 * RelativeLayout, stays private here. The binding then clears the root's marker tag, registers
 * itself on the root and requests its first rebind. Its rebind state is one dirty flag guarded by
 * this object's lock.
 */
package com.brarozo.brarozo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brarozo.brarozo.R;

public class PrivateMenuFragmentBindingImpl extends PrivateMenuFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The search view gets slot 1 and the list view slot 2; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.private_menu_search, 1);
        sViewsWithIds.put(R.id.private_menu_listview, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * -1L sets every bit until invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PrivateMenuFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 holds the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrivateMenuFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the list first, so slot 2 comes before slot 1 in this call.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
            , (android.support.v7.widget.SearchView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so this write and the read-and-clear in executeBindings never interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind pass is still owed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings report false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field exists whose change would need a rebind.
        return false;
    }
}
