/*
 * Data binding for a list page with a toolbar, a RecyclerView and a floating action button; it
 * passes those views to ListFabBinding and ties the content layout's enabled state to the editable
 * variable. setEditable stores the value, sets bit 0x1 and requests a rebind. executeBindings then
 * sets contentLayout's enabled state to the opposite of editable when bit 0x1 or the full-refresh
 * bit 0x2 is set.
 */
package com.prilavio.micromind.viewmodel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavio.micromind.R;

public class RecyclerPageBinding2 extends ListFabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Six views are found by id in slots 2 to 7; slots 0 and 1, the root and content layouts, are
     * not in the map and have their tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray
            sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131231207, 2);
        sViewsWithIds.put(2131231236, 3);
        sViewsWithIds.put(R.id.search_container, 4);
        sViewsWithIds.put(2131231078, 5);
        sViewsWithIds.put(2131231026, 6);
        sViewsWithIds.put(2131231079, 7);
    }

    public RecyclerPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RecyclerPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh needs only bit 0x2, since the single mask 0x3 includes it.
            mDirtyFlags = 0x2L;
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
        // Id 1 matches the id setEditable passes to notifyPropertyChanged; any other id returns
        // false. The value is unboxed, so a null throws NullPointerException.
        if (1 == variableId) {
            setEditable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanEnabledContentLayoutAndroidBooleanTrueBooleanFalse = false;
        boolean editable = this.editable;
        // Example: setEditable(true) leaves flags 0x1, and 0x1 & 0x3 is nonzero, so contentLayout
        // is disabled; a later setEditable(false) enables it again.
        if ((dirtyFlags & 0x3L) != 0) {

            booleanEnabledContentLayoutAndroidBooleanTrueBooleanFalse = !editable;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.contentLayout.setEnabled(booleanEnabledContentLayoutAndroidBooleanTrueBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editable
        flag 1 (0x2L): null
    flag mapping end*/
}
