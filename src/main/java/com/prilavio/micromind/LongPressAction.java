/*
 * Menu item callback that opens a BackgroundPickerDialog, whose chosen style is handled by
 * NodeClickListener. Before opening the dialog, it hides the keyboard when the tree view's
 * selected node has a view in the selected state. It reaches the fragment and binding through
 * owner rather than through a second outer link.
 */
package com.prilavio.micromind;

import android.content.Context;
import android.view.View;

import com.prilavio.micromind.view.BackgroundPickerDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LongPressAction extends Lambda implements Function0 {
    final CopyMenuStyler outer;

    LongPressAction(CopyMenuStyler outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Object invoke() {
        // With no selected node, the keyboard step is skipped and the picker still opens.
        if(this.outer.owner.outer.outer.binding.treeView.getSelectedNode() != null) {
            View nodeView = this.outer.owner.outer.outer.binding.treeView.findNodeView(this.outer.owner.outer.outer.binding.treeView.getSelectedNode());
            // A selected node without a view throws NullPointerException; the throw null only ends
            // the branch.
            if(nodeView == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            boolean selected = nodeView.isSelected();
            if(selected) {
                this.outer.owner.outer.outer.fragment.hideKeyboard();
            }
        }

        Context context = this.outer.owner.outer.outer.fragment.getContext();
        // A detached fragment has no context, so this throws before any dialog is built.
        if(context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        BackgroundPickerDialog.BackgroundPickerCallback callback = (BackgroundPickerDialog.BackgroundPickerCallback)(new NodeClickListener(this));
        (new BackgroundPickerDialog(context, callback)).show();
        return Unit.INSTANCE;
    }
}
