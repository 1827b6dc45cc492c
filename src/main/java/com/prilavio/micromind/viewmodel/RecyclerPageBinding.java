/*
 * An abstract binding that exposes three views of one layout as public final fields: a
 * RecyclerView, a RelativeLayout and a Toolbar. Its static inflate method creates the concrete
 * binding for a fixed layout id.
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

public abstract class RecyclerPageBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final Toolbar toolbar;

  // methods
  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through inflateInternal with the default binding component and casts the result to
    // this type.
    return (RecyclerPageBinding)inflateInternal(inflater, 2131427395, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass passes views it has already found in the inflated tree. This constructor stores
   * them without any null check.
   */
  protected RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
    this.toolbar = toolbar;
  }
}
