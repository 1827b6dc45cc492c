/*
 * Collects popup menu settings in mutable holders and turns them into PopupMenu objects when build
 * is called. addSection, addItem and addCustomItem each create a fresh holder, run the caller's
 * block on it, then append it, so the order of these calls fixes the order of sections and items
 * in the menu. build walks the sections and then each section's items, calling each holder's own
 * build. It throws IllegalArgumentException when the menu has no sections, a section has no items,
 * a label item has no label, or a custom item has no layout.
 */
package com.prilavio.micromind.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PopupMenuBuilder {
    /**
     * Boxed so they can be null, and passed unchanged to the PopupMenu constructor.
     */
    private Integer minWidth, maxWidth;
    private int titleRes;
    private int headerRes;
    private int backgroundRes;
    /**
     * Holds sections in the order addSection appended them.
     */
    private final ArrayList<SectionHolder> sections = new ArrayList<>();

    public static final class ItemHolder extends ItemHolderBase {
        private CharSequence label;
        @StringRes
        private int labelRes;
        @ColorInt
        private int labelColor;
        @DrawableRes
        private int icon;
        private Drawable iconDrawable;
        private boolean hasNestedItems;
        @ColorInt
        private int iconColor;

        @Override
        public final PopupMenu.Item build() {
            // Either a text label or a nonzero string resource is enough, and both are passed on
            // if both are set; with label null and labelRes 0 the build throws.
            boolean hasLabel = label != null || labelRes != 0;
            if (!hasLabel) {
                throw new IllegalArgumentException("Item '" + this + "' does not have a label");
            }

           // Receives the wrapped view-bound callback as well as the plain selection callback.
           return new PopupMenu.LabelItem(label, labelRes, labelColor, icon, iconDrawable, iconColor,
                    hasNestedItems, wrapViewBoundCallback(), getCallback(), isDismissOnSelect());
        }

        public final void setLabelColor(int labelColor) {
            this.labelColor = labelColor;
        }

        public final void setLabel(CharSequence label) {
            this.label = label;
        }

        @NonNull
        @Override
        public String toString() {
            return "ItemHolder(" + "label=" + label + ", labelRes=" + labelRes + ", labelColor=" + labelColor + ", icon=" + icon + ", iconDrawable=" + iconDrawable + ", iconColor=" + iconColor + ", hasNestedItems=" + hasNestedItems + ", viewBoundCallback=" + getViewBoundCallback() + ", callback=" + getCallback() + ", dismissOnSelect=" + isDismissOnSelect() + ')';
        }
    }

    public static final class CustomItemHolder extends ItemHolderBase {
        @LayoutRes
        private int layoutRes = 0;
        @Override
        public final PopupMenu.Item build() {
            // Zero is the field's default, so it means setLayoutRes was never called or was given
            // 0.
            boolean hasLayout = layoutRes != 0;
            if (!hasLayout) {
                throw new IllegalArgumentException("Layout resource ID must be set for a custom item!");
            }
            return new PopupMenu.CustomItem(layoutRes, wrapViewBoundCallback(), getCallback(), isDismissOnSelect());
        }

        public final void setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        @NonNull
        @Override
        public String toString() {
            return "CustomItemHolder(" + "layoutResId=" + layoutRes + ", viewBoundCallback=" + getViewBoundCallback() + ", callback=" + getCallback() + ", dismissOnSelect=" + isDismissOnSelect() + ')';
        }
    }

    public static final class SectionHolder {
        @Nullable
        private CharSequence title;
        @NonNull
        private final ArrayList<ItemHolderBase> itemsHolderList = new ArrayList<>();

        /**
         * Builds the items in insertion order; the first item that fails throws out of this
         * method, and no Section is returned.
         */
        public final PopupMenu.Section build() {
            if (!itemsHolderList.isEmpty()) {
                CharSequence title = this.title;
                // collectionSizeOrDefault returns the list's size for a collection, so the
                // capacity equals the item count, and the 10 is never used here.
                ArrayList<PopupMenu.Item> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemsHolderList, 10));
                for (ItemHolderBase itemHolder : itemsHolderList) {
                    items.add(itemHolder.build());
                }
                return new PopupMenu.Section(title, items);
            } else {
                throw new IllegalArgumentException("Section '" + this + "' has no items!");
            }
        }

        public final void setTitle(@Nullable CharSequence title) {
            this.title = title;
        }

        /**
         * The block configures the holder before it is appended, so a block that throws leaves the
         * section unchanged.
         */
        public final void addItem(@NonNull Function1<? super ItemHolder, Unit> block) {
            ItemHolder itemHolder = new ItemHolder();
            block.invoke(itemHolder);
            itemsHolderList.add(itemHolder);
        }

        public final void addCustomItem(@NonNull Function1<? super CustomItemHolder, Unit> block) {
            CustomItemHolder customItemHolder = new CustomItemHolder();
            block.invoke(customItemHolder);
            itemsHolderList.add(customItemHolder);
        }

        @NonNull
        @Override
        public String toString() {
            return "SectionHolder(" + "title=" + this.title + ", itemsHolderList=" + this.itemsHolderList + ')';
        }
    }

    public abstract static class ItemHolderBase {

        /**
         * These defaults are the shared no-op instances, so a holder always has callbacks to pass
         * even when the caller sets none; dismissOnSelect starts as true.
         */
        private Function0<Unit> callback = DefaultCallback.INSTANCE;

        private boolean dismissOnSelect = true;
        @NonNull
        private Function1<? super View, Unit> viewBoundCallback = DefaultViewBoundCallback.INSTANCE;

        public abstract PopupMenu.Item build();

        public final void setCallback(@NonNull Function0<Unit> callback) {
            this.callback = callback;
        }

        public final void setViewBoundCallback(@NonNull Function1<? super View, Unit> viewBoundCallback) {
            this.viewBoundCallback = viewBoundCallback;
        }

        /// Getters
        public final Function0<Unit> getCallback() {
            return callback;
        }

        @NonNull
        public final Function1<View, Unit> getViewBoundCallback() {
            // This unchecked cast from a `? super View` function is sound because the function is
            // only ever invoked with a View.
            return (Function1<View, Unit>) viewBoundCallback;
        }

        public final boolean isDismissOnSelect() {
            return dismissOnSelect;
        }

        // Reuses the callback when it is already a ViewClickAction, otherwise wraps it in one
        protected final ViewClickAction wrapViewBoundCallback() {
            final Function1<? super View, Unit> function = viewBoundCallback;
            final ViewClickAction existing = (ViewClickAction) (function instanceof ViewClickAction ? function : null);
            // The wrapper ignores its action argument and reads the getter only when invoked. A
            // later setViewBoundCallback on this holder is therefore seen by an item that was
            // already built.
            final Function2<ViewClickAction, View, Unit> viewBoundWrapper = (action, v) -> {
                getViewBoundCallback().invoke(v);
                return Unit.INSTANCE;
            };
            // A callback that is already a ViewClickAction is returned as is, avoiding a second
            // layer of wrapping.
            return existing == null ? new ViewClickAction(viewBoundWrapper) : existing;
        }
    }

    /**
     * Builds every section in order, so an empty section or an item with no label or layout aborts
     * the whole menu.
     */
    public final PopupMenu build() {
        boolean hasSections = !sections.isEmpty();
        if (!hasSections) {
            throw new IllegalArgumentException("Popup menu sections cannot be empty!");
        }
        ArrayList<PopupMenu.Section> builtSections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
        for (SectionHolder section : sections) {
            builtSections.add(section.build());
        }
        // titleRes, headerRes and backgroundRes are 0 when unset, and minWidth and maxWidth are
        // null.
        return new PopupMenu(titleRes, headerRes, builtSections, backgroundRes, minWidth, maxWidth);
    }

    /**
     * As with items, the section is appended only after the block returns normally.
     */
    public final void addSection(@NonNull Function1<? super SectionHolder, Unit> block) {
        SectionHolder section = new SectionHolder();
        block.invoke(section);
        sections.add(section);
    }

    public final void setTitleRes(int title) {
        this.titleRes = title;
    }

    public final void setHeaderRes(int header) {
        this.headerRes = header;
    }
}
