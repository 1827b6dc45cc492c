/*
 * Receives folder items through HomeViewModel's FolderItemsCallback and passes them to the
 * handler's view model. The list is cast to ArrayList, so any other List type throws
 * ClassCastException.
 */
package com.prilavio.micromind;

import com.prilavio.micromind.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public final class DocumentCallback implements HomeViewModel.FolderItemsCallback
{
    final TreeModelObserver handler;
    
    DocumentCallback(final TreeModelObserver handler) {
        this.handler = handler;
    }
    
    @Override
    public void onResult(final List<Object> list) {
        this.handler.viewModel.setItems((ArrayList)list);
    }
}
