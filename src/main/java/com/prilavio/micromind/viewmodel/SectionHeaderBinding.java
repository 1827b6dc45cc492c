/*
 * Binds the name, content and remark text of an AppInfoModel into three EditText views inside a
 * ConstraintLayout through data binding. setEditModel or setVariable records a dirty bit and
 * requests a rebind; executeBindings later takes and clears the bits under the object lock and
 * pushes the model's text into the views. onFieldChange ignores model changes, so later edits
 * reach the views only after another setEditModel or invalidateAll.
 */
package com.prilavio.micromind.viewmodel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SectionHeaderBinding extends EditFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the model changed and 0x2 means a full refresh; starting at -1 marks
     * everything dirty until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public SectionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views mapped from the layout; the array is indexed 0 to 3 below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SectionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[1],
                (ConstraintLayout) bindings[0]);

        // Tags used to locate views while mapping are cleared once the views are held in fields.
        this.nameEdit.setTag(null);
        this.contentEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEditModel(@Nullable AppInfoModel editModel) {
        this.mEditModel = editModel;
        synchronized (this) {
            // ORs in 0x1, so a pending full refresh (0x2) is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a change arriving during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.prilavio.micromind.viewmodel.AppInfoModel model = this.mEditModel;
        String nameGet = null;
        String contentGet = null;
        String remarkGet = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves all three strings null, so the fields are cleared.
            if (model != null) {
                // read editModel.name
                nameGet = model.getName();
                // read editModel.remark
                remarkGet = model.getRemark();
                // read editModel.content
                contentGet = model.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, nameGet);
            TextViewBindingAdapter.setText(this.contentEdit, contentGet);
            TextViewBindingAdapter.setText(this.remarkEdit, remarkGet);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the full-refresh bit;
            // either bit passes the 0x3 test in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the same id notified by setEditModel; any other id is reported as
        // unhandled by returning false.
        if (4 == variableId) {
            setEditModel((com.prilavio.micromind.viewmodel.AppInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
