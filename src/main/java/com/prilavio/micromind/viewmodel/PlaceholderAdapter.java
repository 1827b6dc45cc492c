/*
 * Supplies spacer rows for SettingSpaceLineBean items in a multitype RecyclerView list; the
 * constructor's viewType chooses which of two layouts each row inflates, and rows carry no data or
 * click handling.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.prilavio.micromind.data.SettingSpaceLineBean;

public final class PlaceholderAdapter extends ItemViewBinder<SettingSpaceLineBean, RecyclerView.ViewHolder> {

    private final int viewType;

    /**
     * Rows show only their inflated layout; no bean field is written to the views.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, SettingSpaceLineBean obj) {
        PlaceholderHolder placeholderHolder = (PlaceholderHolder) holder;
        SettingSpaceLineBean settingSpaceLineBean = (SettingSpaceLineBean) obj;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // viewType 0 inflates the first layout; 1 and every other value inflate the second.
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

    public PlaceholderAdapter(int i) {
        this.viewType = i;
    }
}
