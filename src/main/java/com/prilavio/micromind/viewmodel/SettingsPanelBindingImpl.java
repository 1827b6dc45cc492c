/*
 * A concrete binding for a settings layout that finds 34 views. It passes 33 of them to its parent
 * and keeps the root RelativeLayout for itself. Its one variable id, 5, is accepted by setVariable
 * but not stored, so executeBindings has nothing to update and only clears the dirty flags. The
 * constructor maps the tree, clears the root's tag, links the root to the binding and schedules a
 * first rebind.
 */
package com.prilavio.micromind.viewmodel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsPanelBindingImpl extends SettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // These are the ids for slots 1 to 33. Slot 0, the root RelativeLayout, is not in this
        // table; it is found by its tag.
        viewIdToIndex.put(2131231207, 1);
        viewIdToIndex.put(2131230891, 2);
        viewIdToIndex.put(2131230941, 3);
        viewIdToIndex.put(2131230831, 4);
        viewIdToIndex.put(2131230829, 5);
        viewIdToIndex.put(2131230830, 6);
        viewIdToIndex.put(2131231027, 7);
        viewIdToIndex.put(2131230843, 8);
        viewIdToIndex.put(2131230853, 9);
        viewIdToIndex.put(2131230852, 10);
        viewIdToIndex.put(2131231135, 11);
        viewIdToIndex.put(2131230841, 12);
        viewIdToIndex.put(2131230848, 13);
        viewIdToIndex.put(2131230847, 14);
        viewIdToIndex.put(2131231136, 15);
        viewIdToIndex.put(2131230875, 16);
        viewIdToIndex.put(2131230866, 17);
        viewIdToIndex.put(2131230865, 18);
        viewIdToIndex.put(2131230878, 19);
        viewIdToIndex.put(2131230881, 20);
        viewIdToIndex.put(2131230879, 21);
        viewIdToIndex.put(2131230880, 22);
        viewIdToIndex.put(2131231137, 23);
        viewIdToIndex.put(2131231169, 24);
        viewIdToIndex.put(2131231170, 25);
        viewIdToIndex.put(2131231171, 26);
        viewIdToIndex.put(2131231138, 27);
        viewIdToIndex.put(2131231087, 28);
        viewIdToIndex.put(2131231085, 29);
        viewIdToIndex.put(2131231086, 30);
        viewIdToIndex.put(2131231139, 31);
        viewIdToIndex.put(2131230986, 32);
        viewIdToIndex.put(2131230987, 33);
    }
    @NonNull
    private final RelativeLayout rootView;

    public SettingsPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count: the tagged root plus the 33 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includedLayouts, viewIdToIndex));
    }
    private SettingsPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 1 to 33 is passed exactly once, in the parent's parameter order, not in
        // index order. If a cast does not match the view at its slot, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (SwitchCompat) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[7]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[28]
            , (View) bindings[11]
            , (View) bindings[15]
            , (View) bindings[23]
            , (View) bindings[27]
            , (View) bindings[31]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (Toolbar) bindings[1]
            );
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's binding tag after mapping, before setRootTag links the root to this
        // binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set. It keeps hasPendingBindings true until the next
                // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object data)  {
        boolean variableSet = true;
        // For id 5, null data throws NullPointerException when unboxed, and non-Boolean data
        // throws ClassCastException. Any other id returns false.
        if (5 == variableId) {
            // the value is only unboxed, nothing is bound to it
            ((Boolean) data).booleanValue();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
