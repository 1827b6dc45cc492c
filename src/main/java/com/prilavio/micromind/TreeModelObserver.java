/*
 * For each non-null list emitted, asks the activity's view model for the origin folder items,
 * sorted by the home sort type. A DocumentCallback built from this observer is passed along. The
 * list's contents are never read; its arrival only triggers the reload.
 */
package com.prilavio.micromind;

import androidx.lifecycle.Observer;

import com.prilavio.micromind.viewmodel.FolderListAdapter;

import java.util.List;

final class TreeModelObserver implements Observer {
    final MainActivity activity;
    final FolderListAdapter viewModel;

    @Override
    public final void onChanged(Object value) {
        // A null value is skipped, and no reload is requested.
        if((List) value != null) {
            this.activity.getViewModel().getOriginFolderItems(new DocumentCallback(this), this.activity.getPreferences3().getSortTypeHome());
        }
    }

    TreeModelObserver(MainActivity activity, FolderListAdapter viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }
}
