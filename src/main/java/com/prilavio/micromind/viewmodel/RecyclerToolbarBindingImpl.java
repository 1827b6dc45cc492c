/*
 * Binds the recycler-and-toolbar layout by mapping the root and two view ids into a three-slot
 * array and casting each slot into the parent's typed fields. It holds no variables and observes
 * no fields, so a binding pass only resets mDirtyFlags. invalidateAll and executeBindings are the
 * two methods that change that flag, and both do so under the instance lock.
 */
package com.prilavio.micromind.viewmodel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerToolbarBindingImpl extends RecyclerToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231207, 1);
    // Slot 2 holds the RecyclerView. The id mapped to slot 1 is the same one the alternate binding
    // maps to slot 1, and both classes cast that slot to Toolbar.
    sViewsWithIds.put(2131231119, 2);
  }

  private long mDirtyFlags = -1L;

  public RecyclerToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the argument order: slot 2 goes to the RecyclerView parameter
    // and slot 1 to the Toolbar. A view of another type in either slot throws ClassCastException
    // here.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.rootLayout.setTag(null);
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
        // Any nonzero value, including the initial -1, means a pass is still owed.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the parent is 0, so no object is observed and no change can
    // call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing inside the lock keeps this write from interleaving with invalidateAll setting the
    // flag from another thread.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
