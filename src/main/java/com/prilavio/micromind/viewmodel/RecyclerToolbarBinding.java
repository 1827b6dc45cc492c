/*
 * Wraps the views of a recycler-with-toolbar layout: the root RelativeLayout, its RecyclerView and
 * its Toolbar, each held in a final public field. A subclass resolves the views and passes them to
 * the protected constructor. inflate is the public way to build the layout and get that subclass
 * instance.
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

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  protected RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource id here differs from the one in the alternate recycler binding, so each
    // inflate builds its own layout even though the two classes expose the same fields.
    return ViewDataBinding.<RecyclerToolbarBinding>inflateInternal(inflater, 2131427398, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
