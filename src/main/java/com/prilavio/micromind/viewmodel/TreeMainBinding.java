/*
 * Holds the views of the main tree screen. A custom TreeView sits with a tree container and a
 * scaling container, next to a search bar with a drag-disabled input, header and empty-state text,
 * and sort, filter, select, menu and refresh icons. There are also a bottom bar, a loading overlay
 * and five floating buttons. Two bindable flags, loading and refreshing, are read through the
 * getters here and written by subclasses through the abstract setters. inflate creates the layout
 * and returns the subclass that ViewDataBinding selects.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavio.micromind.view.DisableDragEditText;
import com.prilavio.micromind.view.ScaleRelativeLayout;
import com.prilavio.micromind.view.TreeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class TreeMainBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final FloatingActionButton closeFab;

  @NonNull
  public final FloatingActionButton deleteFab;

  /**
   * DisableDragEditText, ScaleRelativeLayout and TreeView are the app's own view classes, and
   * their fields keep those concrete types so callers need no cast.
   */
  @NonNull
  public final DisableDragEditText searchInput;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ScaleRelativeLayout scaleContainer;

  /**
   * Backing value for isLoading, written by a subclass's setLoading; the Bindable annotation lets
   * layout expressions depend on it.
   */
  @Bindable
  protected boolean loading;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final FloatingActionButton moreFab;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout treeContainer;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FloatingActionButton editFab;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TreeView treeView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  /**
   * Backing value for isRefreshing. Like loading, it is a Java boolean field, so it reads false
   * until a setter stores a value.
   */
  @Bindable
  protected boolean refreshing;

  /**
   * Some constructor arguments, such as emptyFrame and statusLayout, are not stored as fields.
   */
  protected TreeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addFab, FloatingActionButton closeFab, ImageView menuIcon,
      FloatingActionButton deleteFab, FloatingActionButton editFab, FrameLayout emptyFrame,
      DisableDragEditText searchInput, LinearLayout searchBar, TextView emptyText,
      ImageView selectIcon, ImageView sortIcon, ImageView filterIcon,
      ConstraintLayout statusLayout, ImageView refreshIcon, TextView headerText,
      CoordinatorLayout rootLayout, FloatingActionButton moreFab, RelativeLayout treeContainer,
      TreeView treeView, ScaleRelativeLayout scaleContainer, LinearLayout bottomBar,
      ConstraintLayout loadingLayout) {
    // Five arguments share the FloatingActionButton type and several share ImageView, so a slip in
    // argument order by the caller still compiles but wires the wrong view to a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFab = addFab;
    this.closeFab = closeFab;
    this.deleteFab = deleteFab;
    this.searchInput = searchInput;
    this.refreshIcon = refreshIcon;
    this.scaleContainer = scaleContainer;
    this.emptyText = emptyText;
    this.selectIcon = selectIcon;
    this.moreFab = moreFab;
    this.bottomBar = bottomBar;
    this.sortIcon = sortIcon;
    this.headerText = headerText;
    this.treeContainer = treeContainer;
    this.searchBar = searchBar;
    this.rootLayout = rootLayout;
    this.editFab = editFab;
    this.filterIcon = filterIcon;
    this.menuIcon = menuIcon;
    this.treeView = treeView;
    this.loadingLayout = loadingLayout;
  }

  public boolean isLoading() {
    // Returns the field as last stored by setLoading; nothing here requests a rebind.
    return loading;
  }

  /**
   * Left abstract so each subclass supplies the write; isLoading only reads whatever that write
   * put into the field.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setRefreshing(boolean refreshing);

  public boolean isRefreshing() {
    // Returns false until setRefreshing has stored a value.
    return refreshing;
  }

  @NonNull
  public static TreeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same inflate pattern as the other bindings, with this layout's own resource id; the
    // generic argument types the result as TreeMainBinding.
    return ViewDataBinding.<TreeMainBinding>inflateInternal(inflater, 2131427400, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
