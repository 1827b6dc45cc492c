/*
 * Maps PopupMenu's sections onto SectionedAdapter's section and row model, taking both counts from
 * the section list. Each item row gets an empty FrameLayout holder, which every bind refills with
 * the item's own view. That view's click listener runs the item's callback, then closes the owning
 * PopupMenu when the item is marked to dismiss on select.
 */
package com.prilavio.micromind.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavio.micromind.ResourceIds;

import java.util.List;

/**
 * The popup menu's rows: a title row per section (hidden when it has no title), then its items.
 * Tapping an item runs its callback and closes the menu when the item asks for it.
 */
final class PopupMenuAdapter extends SectionedAdapter<PopupMenuAdapter.SectionHeaderViewHolder, PopupMenuAdapter.ItemViewHolder> {
    private final PopupMenu popupMenu;
    private final List<PopupMenu.Section> sections;

    PopupMenuAdapter(PopupMenu popupMenu, List<PopupMenu.Section> sections) {
        this.popupMenu = popupMenu;
        this.sections = sections;
        // Called after sections is assigned, so any count the base class asks for here reads the
        // list.
        buildRowIndex();
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        FrameLayout frame = new FrameLayout(viewGroup.getContext());
        // MATCH_PARENT width makes each row as wide as the menu, whatever its own view measures.
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(frame);
    }

    @Override
    protected void onBindHeaderViewHolder(SectionHeaderViewHolder holder, int section) {
        CharSequence title = sections.get(section).title;
        holder.label.setText(title);
        // GONE rather than INVISIBLE, so a section without a title takes no space at all.
        holder.itemView.setVisibility(title != null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onBindItemViewHolder(ItemViewHolder holder, int section, int position) {
        PopupMenu.Item item = sections.get(section).items.get(position);
        FrameLayout frame = (FrameLayout) holder.itemView;
        // A rebound holder may still hold the previous item's view; clearing it first keeps one
        // view per frame.
        frame.removeAllViews();
        View view = item.createView(frame.getContext(), frame);
        view.setOnClickListener(v -> {
            item.callback.invoke();
            if (item.dismissOnSelect) {
                popupMenu.dismiss();
            }
        });
        // Runs after the click listener is set and before the view is attached, so the callback
        // can read the view or replace its listener, but the view has no parent yet.
        item.viewBoundCallback.invoke(view);
        frame.addView(view);
    }

    @Override
    protected int getRowCountForSection(int section) {
        return sections.get(section).items.size();
    }

    @Override
    protected int getSectionCount() {
        return sections.size();
    }

    static final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        SectionHeaderViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(ResourceIds.mpm_popup_menu_section_header_label);
        }
    }

    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
