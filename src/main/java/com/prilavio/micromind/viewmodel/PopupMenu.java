/*
 * Holds the sections and look of a popup menu and shows it as a drop-down under an anchor view.
 * show drives PopupMenuAdapter by hand to lay every row out at once in a vertical LinearLayout. It
 * then wraps that layout in a focusable PopupWindow and keeps the window for dismiss. Each item
 * makes its own view: LabelItem builds a padded TextView with an optional tinted icon at its
 * start, and CustomItem inflates a layout. The adapter wires up each item's click and the closing
 * of the menu.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A popup menu built by PopupMenuBuilder: titled sections of label or custom-layout items, shown
 * in a PopupWindow below the anchor view.
 */
public final class PopupMenu {
    private final int style;
    private final int dropdownGravity;
    private final List<Section> sections;
    private final int backgroundRes;
    private final Integer minWidth;
    private final Integer maxWidth;
    /**
     * Null until the first show; each show replaces it, so dismiss closes only the most recent
     * window.
     */
    private PopupWindow popupWindow;

    public PopupMenu(int style, int dropdownGravity, List<Section> sections, int backgroundRes, Integer minWidth, Integer maxWidth) {
        this.style = style;
        this.dropdownGravity = dropdownGravity;
        this.sections = sections;
        this.backgroundRes = backgroundRes;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    public final void show(Context context, View anchor) {
        // A style of 0 means no theme overlay; any other value is applied on top of the caller's
        // context for every row.
        Context themed = style != 0 ? new ContextThemeWrapper(context, style) : context;
        LinearLayout content = new LinearLayout(themed);
        content.setOrientation(LinearLayout.VERTICAL);
        // A short menu: every row of the adapter is made and bound at once, none recycled.
        PopupMenuAdapter adapter = new PopupMenuAdapter(this, sections);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The LinearLayout is passed as the parent, so each holder's views are created with
            // its themed context.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(content, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            content.addView(holder.itemView);
        }
        // A background resource of 0 means none was chosen, and the menu falls back to plain
        // white.
        if (backgroundRes != 0) {
            content.setBackgroundResource(backgroundRes);
        } else {
            content.setBackgroundColor(Color.WHITE);
        }
        if (minWidth != null) {
            content.setMinimumWidth(minWidth);
        }
        // maxWidth becomes the window's fixed width rather than a cap; without it the window wraps
        // its content, which minWidth can widen. The last argument makes the window focusable.
        popupWindow = new PopupWindow(content, maxWidth != null ? maxWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(anchor, 0, 0, dropdownGravity);
    }

    /**
     * Does nothing before the first show.
     */
    public final void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public final List<Section> getSections() {
        return sections;
    }

    public abstract static class Item {
        final ViewClickAction viewBoundCallback;
        final Function0<Unit> callback;
        final boolean dismissOnSelect;

        Item(ViewClickAction viewBoundCallback, Function0<Unit> callback, boolean dismissOnSelect) {
            this.viewBoundCallback = viewBoundCallback;
            this.callback = callback;
            this.dismissOnSelect = dismissOnSelect;
        }

        /**
         * Called on every bind to make a new view; CustomItem uses parent only for layout params
         * and leaves attaching to the adapter.
         */
        abstract View createView(Context context, ViewGroup parent);
    }

    public static final class LabelItem extends Item {
        private final CharSequence label;
        private final int labelRes;
        private final int labelColor;
        private final int icon;
        private final Drawable iconDrawable;
        private final int iconColor;

        public LabelItem(CharSequence label, int labelRes, int labelColor, int icon, Drawable iconDrawable, int iconColor,
                         boolean hasNestedItems, ViewClickAction viewBoundCallback, Function0<Unit> callback, boolean dismissOnSelect) {
            super(viewBoundCallback, callback, dismissOnSelect);
            this.label = label;
            this.labelRes = labelRes;
            this.labelColor = labelColor;
            this.icon = icon;
            this.iconDrawable = iconDrawable;
            this.iconColor = iconColor;
        }

        @Override
        View createView(Context context, ViewGroup parent) {
            TextView text = new TextView(context);
            // label wins over labelRes; when label is null, labelRes must name a string, because
            // setText with id 0 throws Resources.NotFoundException.
            if (label != null) {
                text.setText(label);
            } else {
                text.setText(labelRes);
            }
            // A value of 0 keeps the theme's text color, so a color value of exactly 0 (fully
            // transparent) cannot be chosen.
            if (labelColor != 0) {
                text.setTextColor(labelColor);
            }
            // iconDrawable wins over the icon resource; the tint is set on that drawable object
            // itself, and only when iconColor is not 0.
            Drawable drawable = iconDrawable != null ? iconDrawable : (icon != 0 ? context.getDrawable(icon) : null);
            if (drawable != null && iconColor != 0) {
                drawable.setTint(iconColor);
            }
            text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // 12dp in pixels for the current density, e.g. 24 px at density 2.0, with any fraction
            // dropped by the int cast.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.getResources().getDisplayMetrics());
            text.setPadding(padding, padding, padding, padding);
            return text;
        }
    }

    public static final class CustomItem extends Item {
        private final int layoutRes;

        public CustomItem(int layoutRes, ViewClickAction viewBoundCallback, Function0<Unit> callback, boolean dismissOnSelect) {
            super(viewBoundCallback, callback, dismissOnSelect);
            this.layoutRes = layoutRes;
        }

        @Override
        View createView(Context context, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
    }

    public static final class Section {
        final CharSequence title;
        final List<Item> items;

        public Section(CharSequence title, List<Item> items) {
            this.title = title;
            this.items = items;
        }
    }
}
