/*
 * Handles a line style chosen in LinePickerDialog. It sets the dialog colour scheme to that style,
 * redraws the tree view, and asks the view model to store the style on the current document. The
 * document the view model returns then replaces the fragment's document.
 */
package com.prilavio.micromind;

import com.prilavio.micromind.data.DocumentBean;
import com.prilavio.micromind.utilities.AppUtilsKt;
import com.prilavio.micromind.view.LinePickerDialog;
import com.prilavio.micromind.viewmodel.ThinkMapEditViewModel;

public final class NodeMoveListener implements LinePickerDialog.LinePickerCallback {
    final ContextMenuAction outer;

    NodeMoveListener(ContextMenuAction outer) {
        this.outer = outer;
    }

    public void onLineSelected(int newLineStyle) {
        AppUtilsKt.setDialogColorScheme(newLineStyle);
        // invalidate only schedules a redraw, so the tree picks up the new scheme on its next draw
        // pass.
        this.outer.outer.outer.outer.outer.binding.treeView.invalidate();
        this.outer.outer.outer.outer.outer.fragment.getViewModel().updateLineStyle(this.outer.outer.outer.outer.outer.fragment.getDocument(), newLineStyle, (ThinkMapEditViewModel.LineStyleCallback)(new ThinkMapEditViewModel.LineStyleCallback() {
            public void onResult(DocumentBean result) {
                outer.outer.outer.outer.outer.fragment.setDocument(result);
            }
        }));
    }
}
