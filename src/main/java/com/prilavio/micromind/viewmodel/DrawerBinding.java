/*
 * Exposes the views of a navigation drawer layout as final fields together with one bindable
 * premium flag; DrawerBindingImpl fills the fields from the inflated view tree and implements
 * setPremium to refresh the premium icon and text.
 */
package com.prilavio.micromind.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DrawerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView premiumIcon;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView premiumText;

    /**
     * Read by DrawerBindingImpl.executeBindings to choose between the premium and the normal icon
     * and label.
     */
    @Bindable
    protected boolean premium;

    /**
     * DrawerBindingImpl passes the views in exactly this order from its mapped array, so
     * reordering parameters here must be matched there.
     */
    protected DrawerBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView headerImage, TextView titleText, LinearLayout contentLayout,
            DrawerLayout drawerLayout, View overlayView, ImageView menuIcon,
            RecyclerView recyclerView, ImageView premiumIcon, ImageView actionIcon,
            TextView premiumText) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
        this.overlayView = overlayView;
        this.menuIcon = menuIcon;
        this.recyclerView = recyclerView;
        this.premiumIcon = premiumIcon;
        this.actionIcon = actionIcon;
        this.premiumText = premiumText;
    }

    public abstract void setPremium(boolean premium);
}
