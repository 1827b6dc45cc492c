/*
 * Holds public final references to eight views of one layout: an ImageView, a TextView, a
 * CollapsingToolbarLayout, a CoordinatorLayout, an AppBarLayout, a RecyclerView, a
 * FloatingActionButton and a Toolbar. A concrete subclass finds these views and passes them to the
 * protected constructor, which stores each one as given. The static inflate method creates that
 * subclass for a fixed layout id.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CollapsingFabBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final ImageView headerImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final FloatingActionButton fab;
  @NonNull
  public final Toolbar toolbar;

  // methods
  @NonNull
  public static CollapsingFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the fixed layout id with the default binding component and returns
    // the binding made for it. The cast succeeds only if that binding is a subclass of this type.
    // The root and attachToRoot arguments go to the inflater unchanged.
    return (CollapsingFabBinding)inflateInternal(inflater, 2131427394, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass calls this after it has found every view in the inflated tree. _localFieldCount
   * tells the base class how many observable fields it tracks; the subclasses shown pass zero.
   */
  protected CollapsingFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, TextView titleText, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, AppBarLayout appBar, RecyclerView recyclerView,
      FloatingActionButton fab, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.fab = fab;
    this.toolbar = toolbar;
  }
}
