/*
 * A concrete CollapsingFabBinding that only finds views and declares no variables. Nothing it
 * binds ever changes the views, so executeBindings only clears the dirty flags. The constructor
 * maps the view tree, passes eight views to the parent, clears the root's tag and schedules one
 * rebind.
 */
package com.prilavio.micromind.viewmodel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CollapsingHeaderBindingImpl extends CollapsingFabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // These are the ids for slots 1 to 7. Slot 0, the root CoordinatorLayout, is found by its
        // tag, not by an id.
        viewIdToIndex.put(2131230974, 1);
        viewIdToIndex.put(2131230887, 2);
        viewIdToIndex.put(2131230824, 3);
        viewIdToIndex.put(2131230825, 4);
        viewIdToIndex.put(2131231207, 5);
        viewIdToIndex.put(2131230975, 6);
        viewIdToIndex.put(2131231020, 7);
    }

    public CollapsingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the tagged root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }
    private CollapsingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the parent's parameter order, not index order; for example, slot 3
        // becomes headerImage and slot 1 becomes appBar. Each cast must match the type of the view
        // found at that slot.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (CollapsingToolbarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (AppBarLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (FloatingActionButton) bindings[7]
            , (Toolbar) bindings[5]
            );
        // Only the root had a binding tag, so only its tag is cleared.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It keeps hasPendingBindings true until the next
                // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object data)  {
        // Returns true for every id and ignores data, so nothing is ever stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because there are no variables to push to
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
