package com.prilavio.micromind.viewmodel;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

/**
 * MultiType adapter of the drawer and the pickers; replacing its items redraws the list.
 */
public class FolderListAdapter extends MultiTypeAdapter {

    public FolderListAdapter(List<?> items) {
        super(items);
    }

    @Override
    public void setItems(List<?> items) {
        super.setItems(items);
        // Redraws every row; no diff is computed, so no item animations run.
        notifyDataSetChanged();
    }
}
