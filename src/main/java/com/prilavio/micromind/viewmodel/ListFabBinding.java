/*
 * Holds typed references to the views of a list screen: a toolbar with a back icon, a RecyclerView
 * and an add floating button, all inside a CoordinatorLayout. It also keeps an editable flag that
 * subclasses write through setEditable. inflate creates the layout through ViewDataBinding, which
 * picks the concrete subclass and calls the protected constructor with the views already found,
 * after which callers use the public fields directly.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListFabBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by subclasses through setEditable; this class declares no getter, so code outside the
   * class hierarchy cannot read it back.
   */
  @Bindable
  protected boolean editable;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backIcon;

  protected ListFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, LinearLayout contentLayout, TextView nameText,
      RecyclerView recyclerView, FloatingActionButton addFab, Toolbar toolbar, View detailDivider,
      ImageView backIcon) {
    // The base constructor stores the binding component and root and sizes its table of observed
    // fields from _localFieldCount before any view field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.addFab = addFab;
    this.toolbar = toolbar;
    this.backIcon = backIcon;
  }

  public abstract void setEditable(boolean editable);

  @NonNull
  public static ListFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Builds this layout through inflateInternal with its layout resource id and the default
    // component registered with DataBindingUtil; when attachToRoot is false, root only supplies
    // layout parameters and the new view is not added to it.
    return ViewDataBinding.<ListFabBinding>inflateInternal(inflater, 2131427401, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
