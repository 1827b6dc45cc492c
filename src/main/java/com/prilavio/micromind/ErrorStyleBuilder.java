package com.prilavio.micromind;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import com.prilavio.micromind.viewmodel.o0000O0O;
import com.prilavio.micromind.viewmodel.o000Oooo;
import com.prilavio.micromind.viewmodel.o000o0o;
import com.prilavio.micromind.viewmodel.o000o0oO;

/**
 * Builds one menu item: sets its text and color from the fragment's resources and attaches
 * ProgressStartAction as its action.
 */
final class ErrorStyleBuilder extends o000o0oO implements o000Oooo {
    final ConfirmDialogBuilder outer;

    ErrorStyleBuilder(ConfirmDialogBuilder outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Object invoke(Object scope) {
        PopupMenuBuilder.MessageScope message = (PopupMenuBuilder.MessageScope)scope;
        message.setText(this.outer.outer.outer.fragment.getResources().getString(2131755268));
        Context context = this.outer.outer.outer.fragment.getContext();
        // The color lookup needs a context; a detached fragment makes this throw instead of
        // building the item.
        if(context == null) {
            o000o0o.O00000Oo();
            throw null;
        }

        message.setTextColor(ContextCompat.getColor(context, 2131034155));
        message.setAction(new ProgressStartAction(this));
        return o0000O0O.O000000o;
    }
}
