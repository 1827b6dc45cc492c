/*
 * Abstract data binding for an edit form made of three text fields inside a constraint layout,
 * with one bindable model; a concrete subclass supplies setEditModel and the code that applies the
 * model to the views.
 */
package com.prilavio.micromind.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {

    /**
     * Protected so the implementing subclass can store and read the model; no getter is declared
     * here.
     */
    @Bindable
    protected AppInfoModel mEditModel;
    @NonNull
    public final android.widget.EditText nameEdit;
    @NonNull
    public final android.widget.EditText contentEdit;
    @NonNull
    public final android.widget.EditText remarkEdit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;


    /**
     * Receives views already found and cast by the concrete subclass, and only keeps references to
     * them after the ViewDataBinding base is set up.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText nameEdit
        , android.widget.EditText contentEdit
        , android.widget.EditText remarkEdit
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.contentEdit = contentEdit;
        this.remarkEdit = remarkEdit;
        this.formLayout = formLayout;
    }

    public abstract void setEditModel(@Nullable AppInfoModel EditModel);

}
