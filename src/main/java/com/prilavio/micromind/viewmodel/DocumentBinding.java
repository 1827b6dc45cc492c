/*
 * Gives a document screen typed access to its inflated views plus two bindable values, an
 * empty-state flag and a DocumentFragment.LoadCallback presenter, on top of the data binding
 * library's ViewDataBinding. The static inflate method has the library inflate one fixed layout
 * and casts the binding it returns to this type. The view references arrive through the protected
 * constructor from a concrete subclass, which also implements the two abstract setters.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavio.micromind.DocumentFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DocumentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected boolean emptyState;

    /**
     * Presenter for the layout, kept as a bindable property like emptyState and set through
     * setPresenter, whose parameter is annotated as nullable.
     */
    @Bindable
    protected DocumentFragment.LoadCallback presenter;

    /**
     * Arguments are positional: super receives the component, root and count of observed local
     * fields, then each view is stored once in a final field, so every reference is fixed for the
     * binding's lifetime.
     */
    protected DocumentBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, CoordinatorLayout coordinator, LinearLayout contentLayout,
            RecyclerView recyclerView, TextView emptyTitle, TextView emptyMessage,
            FloatingActionButton addButton, Toolbar toolbar, RelativeLayout bottomBar,
            ImageView iconOne, ImageView iconTwo, ImageView iconThree, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.addButton = addButton;
        this.toolbar = toolbar;
        this.bottomBar = bottomBar;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.footerText = footerText;
    }

    public abstract void setPresenter(@Nullable DocumentFragment.LoadCallback presenter);

    public abstract void setEmptyState(boolean isEmpty);

    /**
     * Passes the library's default DataBindingComponent and a fixed layout id; with attachToRoot
     * false the root only supplies layout parameters. If that layout yields a binding of another
     * class, the cast throws ClassCastException.
     */
    @NonNull
    public static DocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (DocumentBinding) ViewDataBinding.inflateInternal(
                inflater,
                2131427393,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
