/*
 * Runs with the item view once it is bound. It finds a SwitchCompat by ID, sets its checked state
 * from the fragment's watermark preference, and attaches a SwitchCheckListener that holds this
 * styler and the switch.
 */
package com.prilavio.micromind;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;

final class SwitchStyler extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        View view = (View) value;
        SwitchCompat backupSwitch = view.findViewById(2131231244);
        // The saved value is applied before the listener is attached, so restoring it does not
        // fire the listener.
        backupSwitch.setChecked(this.setupAction.owner.outer.outer.fragment.getPreferences2().getWatermark());
        backupSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, backupSwitch));
        return Unit.INSTANCE;
    }

    SwitchStyler(SwitchSetupAction setupAction, PopupMenuBuilder.CustomItemHolder backupCallback) {
        super(1);
        this.setupAction = setupAction;
        this.backupCallback = backupCallback;
    }


    final SwitchSetupAction setupAction;
    final PopupMenuBuilder.CustomItemHolder backupCallback;
}
