/*
 * Concrete binding for row_item_spinner_text. The constructor walks the inflated tree into a
 * two-slot array, hands the label in slot 1 to the parent and keeps the root RelativeLayout from
 * slot 0. It then clears the root's marker tag, registers the binding on the root and calls
 * invalidateAll, which sets a one-bit dirty flag and requests a rebind. executeBindings later
 * clears that flag under the same lock.
 */
package com.brarozo.brarozo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brarozo.brarozo.R;

import customeView.MyTextView_bold;

public class RowItemSpinnerTextBindingImpl extends RowItemSpinnerTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txt_lbl_spinner takes slot 1, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.txt_lbl_spinner, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits are set at first; invalidateAll in the constructor turns the value into 0x1.
     */
    private long mDirtyFlags = -1L;

    public RowItemSpinnerTextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowItemSpinnerTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyTextView_bold) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout marker tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil can find it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this flag write cannot interleave with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Resetting to 0 ends the pending state that hasPendingBindings reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because _localFieldCount was 0, so no observable is registered.
        return false;
    }
}
