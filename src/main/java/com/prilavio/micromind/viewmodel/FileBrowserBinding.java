/*
 * Data binding for the tree browser screen: it finds the screen's views, passes them to the
 * TreeMainBinding base, and keeps the enabled state of the search bar and select icon in step with
 * two boolean variables. Each setter stores its value, sets a bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose bit is set. invalidateAll sets a separate bit that both masks include, so a full
 * refresh updates both views.
 */
package com.prilavio.micromind.viewmodel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavio.micromind.R;

public class FileBrowserBinding extends TreeMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slots in the bindings array. Slots 0 to 2 are not listed, so
     * mapBindings finds those views without this map; the constructor then casts each slot to its
     * view type.
     */
    @Nullable
    private static final SparseIntArray
            sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tree_coordinator_layout, 3);
        sViewsWithIds.put(R.id.tree_appbar_layout, 4);
        sViewsWithIds.put(R.id.tree_toolbar_layout, 5);
        sViewsWithIds.put(R.id.search_entry_container, 6);
        sViewsWithIds.put(R.id.search_register_back, 7);
        sViewsWithIds.put(2131230894, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
        sViewsWithIds.put(R.id.confirm_search_button, 10);
        sViewsWithIds.put(R.id.create_file_layout, 11);
        sViewsWithIds.put(R.id.create_folder_button, 12);
        sViewsWithIds.put(R.id.select_icon, 13);
        sViewsWithIds.put(R.id.select_title, 14);
        sViewsWithIds.put(R.id.select_back, 15);
        sViewsWithIds.put(R.id.select_bar, 16);
        sViewsWithIds.put(2131231089, 17);
        sViewsWithIds.put(R.id.fab_add, 18);
        sViewsWithIds.put(R.id.fab_add_root, 19);
        sViewsWithIds.put(2131231026, 20);
        sViewsWithIds.put(R.id.search_view, 21);
    }

    public FileBrowserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indices 0 to 21, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FileBrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
                , (android.widget.ImageView) bindings[14]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
                , (android.widget.FrameLayout) bindings[15]
                , (com.prilavio.micromind.view.DisableDragEditText) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[21]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.prilavio.micromind.view.TreeView) bindings[4]
                , (com.prilavio.micromind.view.ScaleRelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        );
        // The three views found without an id entry have their tags cleared, setRootTag links the
        // root to this binding, and invalidateAll schedules the first full binding.
        this.searchBar.setTag(null);
        this.selectIcon.setTag(null);
        this.treeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: bit 0x4 alone is enough, because both masks in
            // executeBindings (0x5 and 0x6) include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set by a setter on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 2 are the ids the setters pass to notifyPropertyChanged; any other id changes
        // nothing and returns false. The value is unboxed, so a null throws NullPointerException.
        boolean variableSet = true;
        if (1 == variableId) {
            setLoading((boolean) variable);
        }
        else if (2 == variableId) {
            setRefreshing((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new value.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean Refreshing) {
        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // Snapshot and clear under the lock; a setter that runs while the views are being
            // updated sets a fresh bit, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanEnabledSearchBarAndroidBooleanTrueBooleanFalse = false;
        boolean loading = this.loading;
        boolean booleanEnabledSelectIconAndroidBooleanTrueBooleanFalse = false;
        boolean refreshing = this.refreshing;
        // Example: after setLoading(true) alone the flags are 0x1, so 0x1 & 0x5 is nonzero and the
        // search bar is disabled, while 0x1 & 0x6 is zero and the select icon is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            booleanEnabledSearchBarAndroidBooleanTrueBooleanFalse = !loading;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            booleanEnabledSelectIconAndroidBooleanTrueBooleanFalse = !refreshing;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            Preconditions.setEnabled(this.searchBar, booleanEnabledSearchBarAndroidBooleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            Preconditions.setEnabled(this.selectIcon, booleanEnabledSelectIconAndroidBooleanTrueBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): refreshing
        flag 2 (0x4L): null
    flag mapping end*/
}
