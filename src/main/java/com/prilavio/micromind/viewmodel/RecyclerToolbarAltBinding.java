/*
 * Exposes the root RelativeLayout, a RecyclerView and a Toolbar of one layout as final public
 * fields. A subclass looks the views up and passes them to the protected constructor, which fills
 * the fields once. The static inflate method creates the layout and returns whichever subclass
 * ViewDataBinding selects for it.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarAltBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  protected RecyclerToolbarAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RecyclerView recyclerView, Toolbar toolbar) {
    // The fields are final, so each view reference is fixed here and stays the same for the whole
    // life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecyclerToolbarAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RecyclerToolbarAltBinding>inflateInternal(inflater, 2131427399, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
