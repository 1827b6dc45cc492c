/*
 * An abstract binding that exposes five views of one layout as public final fields: a TextView, a
 * ScrollView, an ImageView, a RelativeLayout and a Toolbar. Its static inflate method creates the
 * concrete binding for a fixed layout id.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollPageBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final Toolbar toolbar;

  // methods
  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls inflateInternal with the default binding component and casts the result to this type.
    return (ScrollPageBinding)inflateInternal(inflater, 2131427396, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass passes views it has already found in the inflated tree. This constructor stores
   * each field exactly as given.
   */
  protected ScrollPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ScrollView scrollView, ImageView imageView, RelativeLayout container,
      Toolbar toolbar, View titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.container = container;
    this.toolbar = toolbar;
  }
}
