/*
 * Abstract data binding for one file row: it holds the row's eight views and two bindable
 * variables, a click listener and a DocumentItem, whose setters a concrete subclass implements.
 */
package com.prilavio.micromind.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemBinding extends ViewDataBinding {

    /**
     * Both variables are protected so the implementing subclass can write them in its setters and
     * read them while binding.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected DocumentItem mFileItem;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView sizeView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.ImageView thumbnailView;


    /**
     * The caller passes views already cast to these types; this constructor only stores them after
     * the ViewDataBinding base is set up.
     */
    protected FileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.view.View divider
        , android.widget.LinearLayout infoLayout
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.TextView sizeView
        , android.widget.TextView dateView
        , android.widget.ImageView thumbnailView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.sizeView = sizeView;
        this.dateView = dateView;
        this.thumbnailView = thumbnailView;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setFileItem(@Nullable DocumentItem FileItem);
    /**
     * Returns the stored item, which may be null before any item is set; there is no matching
     * getter for the click listener.
     */
    @Nullable
    public DocumentItem getFileItem() {
        return mFileItem;
    }

}
