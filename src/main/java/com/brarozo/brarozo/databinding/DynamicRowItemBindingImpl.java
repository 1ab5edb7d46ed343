/*
 * Concrete binding for dynamic_row_item: it finds the three views in one walk of the root, hands
 * them to the parent class, and tracks with a single dirty bit whether a rebind is pending. The
 * constructor ends with invalidateAll, so the first requestRebind is scheduled right after
 * construction. executeBindings then resets the bit under the same lock that invalidateAll uses.
 */
package com.brarozo.brarozo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brarozo.brarozo.R;

import customeView.MyTextView;
import customeView.MyTextView_bold;

public class DynamicRowItemBindingImpl extends DynamicRowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the date view lands in 1 and the bottom view in 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dynamic_row_item_submited_date, 1);
        sViewsWithIds.put(R.id.dynamic_row_item_bottom, 2);
    }

    /**
     * Starts with every bit set; the constructor immediately narrows it to 0x1 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DynamicRowItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root plus the two mapped ids; a smaller count would leave no slot for
        // index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DynamicRowItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, so dynamicRowItemLinItem is the root view itself.
        super(bindingComponent, root, 0
            , (MyTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (MyTextView_bold) bindings[1]
            );
        // Clears the marker tag that mapBindings used to identify the layout root.
        this.dynamicRowItemLinItem.setTag(null);
        setRootTag(root);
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
            // True between invalidateAll, which sets the flag to 0x1, and the next
            // executeBindings, which sets it to 0.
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
        // Reads and resets the flag under the lock invalidateAll holds, so a concurrent invalidate
        // is either cleared here or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // _localFieldCount is 0, so no observable field is registered and no field change can
        // trigger a rebind.
        return false;
    }
}
