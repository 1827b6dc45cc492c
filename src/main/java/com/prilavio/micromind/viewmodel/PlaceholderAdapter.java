package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavio.micromind.data.SettingSpaceLineBean;

/**
 * Produces blank spacer rows; binding sets nothing because the layout alone gives the spacing.
 */
public final class PlaceholderAdapter extends BaseItemAdapter {

    private final int viewType;

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object obj) {
        PlaceholderHolder placeholderHolder = (PlaceholderHolder) holder;
        // The cast still fails fast if a non-spacer item is routed to this adapter.
        SettingSpaceLineBean settingSpaceLineBean = (SettingSpaceLineBean) obj;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // View type 0 selects one spacer layout; 1 and any other value share the second.
        int i = this.viewType;
        if (i == 0) {
            return new PlaceholderHolder(layoutInflater.inflate(2131427435, viewGroup, false));
        }
        if (i != 1) {
            return new PlaceholderHolder(layoutInflater.inflate(2131427434, viewGroup, false));
        }
        return new PlaceholderHolder(layoutInflater.inflate(2131427434, viewGroup, false));
    }

    public final class PlaceholderHolder extends RecyclerView.ViewHolder {
        public PlaceholderHolder(View view) {
            super(view);
        }
    }

    /**
     * The view type chooses which spacer layout rows inflate.
     */
    public PlaceholderAdapter(int i) {
        this.viewType = i;
    }
}
