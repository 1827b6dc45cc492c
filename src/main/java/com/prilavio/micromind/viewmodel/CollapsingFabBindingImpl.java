/*
 * Binds an empty-state flag and a presenter callback to a list screen. Each setter sets a dirty
 * bit and schedules a rebind, and executeBindings later applies the pending bits to the views. The
 * flag goes to VisibilityBinding.setVisible for contentLayout, and its negation goes to the same
 * call for recyclerView. The add button gets its click listener only when the whole binding is
 * invalidated. A click returns through onClick, which calls the presenter's onLoad if a presenter
 * is set. mDirtyFlags is shared state, and the code reads and clears it under the object's lock.
 */
package com.prilavio.micromind.viewmodel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavio.micromind.DocumentFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CollapsingFabBindingImpl extends DocumentBinding implements OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // These entries map view ids to slots 4 to 12 of the bindings array. Slots 0 to 3 are not
        // listed here; those views are filled from their binding tags instead.
        viewIdToIndex.put(2131230823, 4);
        viewIdToIndex.put(2131231207, 5);
        viewIdToIndex.put(2131231209, 6);
        viewIdToIndex.put(2131231215, 7);
        viewIdToIndex.put(2131231212, 8);
        viewIdToIndex.put(2131231213, 9);
        viewIdToIndex.put(2131231211, 10);
        viewIdToIndex.put(2131230936, 11);
        viewIdToIndex.put(2131230935, 12);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback45;

    public CollapsingFabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 13 slots, one for each
        // index the cast list uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdToIndex));
    }
    private CollapsingFabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (FloatingActionButton) bindings[3]
            , (Toolbar) bindings[5]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            );
        // Clears the binding tags these four views carried for mapping. setRootTag then links the
        // root view to this binding.
        this.contentLayout.setTag(null);
        this.coordinator.setTag(null);
        this.recyclerView.setTag(null);
        this.addButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        // This call must come after mCallback45 is assigned, because the rebind it schedules
        // attaches that listener. It also replaces the all-ones initial value of mDirtyFlags with
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two variable flags, and it acts as the
                // full-invalidation flag. It passes both the 0x5 visibility test and the 0x4
                // listener test. Assigning the value instead of OR-ing drops bits already pending,
                // but every branch in executeBindings also accepts 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because it has no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object data)  {
        boolean variableSet = true;
        // 6 and 3 are the variable ids for emptyState and presenter, the same ids the setters pass
        // to notifyPropertyChanged. For id 6, null or non-Boolean data throws on the cast. Any
        // other id returns false, which tells the caller the variable was not handled.
        if (6 == variableId) {
            setEmptyState((boolean) data);
        }
        else if (3 == variableId) {
            setPresenter((DocumentFragment.LoadCallback) data);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyState(boolean EmptyState) {
        this.emptyState = EmptyState;
        synchronized(this) {
            // Bit 0x1 only records the change; executeBindings updates the views later.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable DocumentFragment.LoadCallback Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 has no branch in executeBindings. The presenter is read only when a click
            // happens, so setting it changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // The flags are copied and reset under the lock. A setter called during binding then
            // sets new bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean emptyStateGone = false;
        boolean emptyState = this.emptyState;

        // 0x5 covers emptyState (0x1) or full invalidation (0x4). Example: setEmptyState(true)
        // leaves 0x1, so contentLayout gets true and recyclerView gets false. Because 0x1 & 0x4 is
        // 0, the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            emptyStateGone = !emptyState;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            VisibilityBinding.setVisible(this.contentLayout, emptyState);
            VisibilityBinding.setVisible(this.recyclerView, emptyStateGone);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.addButton.setOnClickListener(mCallback45);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        DocumentFragment.LoadCallback presenter = this.presenter;
        boolean presenterButClickJavaLangObjectNull = false;

        // sourceId is not checked, because only one callback exists. If no presenter has been set,
        // the click does nothing.
        presenterButClickJavaLangObjectNull = (presenter) != (null);
        if (presenterButClickJavaLangObjectNull) {
            presenter.onLoad();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyState
        flag 1 (0x2L): presenter
    flag mapping end*/
}
