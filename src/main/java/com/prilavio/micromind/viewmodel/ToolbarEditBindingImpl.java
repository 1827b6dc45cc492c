/*
 * Builds the edit-screen binding by mapping 33 view ids plus the root into a 34-slot array and
 * casting each slot to the type the parent constructor expects. No variables or observed fields
 * exist, so the binding cycle only moves mDirtyFlags. The constructor sets it through
 * invalidateAll, which requests a pass, and executeBindings clears it to 0, which
 * hasPendingBindings then reports as nothing pending.
 */
package com.prilavio.micromind.viewmodel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

public class ToolbarEditBindingImpl extends ToolbarEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The values run from 1 to 33 with none repeated, so together with slot 0 for the root they
    // fill the 34 slots that mapBindings is asked for. Adding a view means adding an entry here,
    // raising that count and adding a matching cast below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131230823, 1);
    sViewsWithIds.put(2131230887, 2);
    sViewsWithIds.put(2131231208, 3);
    sViewsWithIds.put(2131231068, 4);
    // The id mapped to slot 5 is the same one the recycler bindings map to slot 1, and in every
    // class that slot is cast to Toolbar.
    sViewsWithIds.put(2131231207, 5);
    sViewsWithIds.put(2131231214, 6);
    sViewsWithIds.put(2131230810, 7);
    sViewsWithIds.put(2131230885, 8);
    sViewsWithIds.put(2131230884, 9);
    sViewsWithIds.put(2131230811, 10);
    sViewsWithIds.put(2131231260, 11);
    sViewsWithIds.put(2131230820, 12);
    sViewsWithIds.put(2131231229, 13);
    sViewsWithIds.put(2131231240, 14);
    sViewsWithIds.put(2131231241, 15);
    sViewsWithIds.put(2131231075, 16);
    sViewsWithIds.put(2131231076, 17);
    sViewsWithIds.put(2131230917, 18);
    sViewsWithIds.put(2131230918, 19);
    sViewsWithIds.put(2131230842, 20);
    sViewsWithIds.put(2131230844, 21);
    sViewsWithIds.put(2131230882, 22);
    sViewsWithIds.put(2131230883, 23);
    sViewsWithIds.put(2131230832, 24);
    sViewsWithIds.put(2131230833, 25);
    sViewsWithIds.put(2131231064, 26);
    sViewsWithIds.put(2131231065, 27);
    sViewsWithIds.put(2131231235, 28);
    sViewsWithIds.put(2131231238, 29);
    sViewsWithIds.put(2131231202, 30);
    sViewsWithIds.put(2131231203, 31);
    sViewsWithIds.put(2131231239, 32);
    sViewsWithIds.put(2131231259, 33);
  }

  /**
   * Every bit set at the start marks the binding as pending before invalidateAll narrows the value
   * to 1.
   */
  private long mDirtyFlags = -1L;

  public ToolbarEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 34 is the root plus the 33 mapped ids; a smaller count would leave the higher slots without
    // an array position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private ToolbarEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order. For example, the first argument
    // is slot 7 as a TextView and the fourth is slot 1 as the AppBarLayout. A slot holding a
    // different view type throws ClassCastException during construction.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (Button) bindings[10]
        , (Button) bindings[12]
        , (AppBarLayout) bindings[1]
        , (ImageView) bindings[24]
        , (TextView) bindings[25]
        , (ImageView) bindings[20]
        , (TextView) bindings[21]
        , (ImageView) bindings[22]
        , (TextView) bindings[23]
        , (AppCompatEditText) bindings[9]
        , (TextInputLayout) bindings[8]
        , (CollapsingToolbarLayout) bindings[2]
        , (CoordinatorLayout) bindings[0]
        , (ImageView) bindings[18]
        , (TextView) bindings[19]
        , (ImageView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[4]
        , (ImageView) bindings[16]
        , (TextView) bindings[17]
        , (ImageView) bindings[30]
        , (TextView) bindings[31]
        , (Toolbar) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[13]
        , (ImageView) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[32]
        , (ImageView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[33]
        , (Button) bindings[11]
        );
    // The plain tag on the root is cleared after mapping, and setRootTag stores this binding on
    // the root view so it can later be found from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after every field is set, so the pass that requestRebind schedules works on a complete
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock, so scheduling the pass does not hold this binding's monitor.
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
    // No variable belongs to this binding, so nothing is stored and true comes back for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With nothing observed, no field change calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass writes no view values; resetting the flag is all it does.
      mDirtyFlags = 0;
    }
  }
}
