/*
 * Menu item callback that opens a LinePickerDialog, whose chosen line style is handled by
 * NodeMoveListener. Before opening the dialog, it hides the keyboard when the tree view's selected
 * node has a view in the selected state.
 */
package com.prilavio.micromind;

import android.content.Context;
import android.view.View;

import com.prilavio.micromind.view.LinePickerDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ContextMenuAction extends Lambda implements Function0 {
    final RemoveDialogBuilder outer;

    ContextMenuAction(RemoveDialogBuilder outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Object invoke() {
        // With no selected node, the keyboard step is skipped and the dialog still opens.
        if(this.outer.outer.outer.outer.binding.treeView.getSelectedNode() != null) {
            View nodeView = this.outer.outer.outer.outer.binding.treeView.findNodeView(this.outer.outer.outer.outer.binding.treeView.getSelectedNode());
            // A selected node without a view throws NullPointerException; the throw null that
            // follows only ends the branch.
            if(nodeView == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            boolean selected = nodeView.isSelected();
            if(selected) {
                this.outer.outer.outer.outer.fragment.hideKeyboard();
            }
        }

        Context context = this.outer.outer.outer.outer.fragment.getContext();
        // A detached fragment has no context, so this throws, and the dialog is never shown
        // without one.
        if(context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        LinePickerDialog.LinePickerCallback callback = (LinePickerDialog.LinePickerCallback)(new NodeMoveListener(this));
        (new LinePickerDialog(context, callback)).show();
        return Unit.INSTANCE;
    }
}
