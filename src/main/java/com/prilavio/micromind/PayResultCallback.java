/*
 * When a payment succeeds, shows a short toast from a string resource and pops the navigation back
 * stack. The fragment is reached through the configurator's clickListener.
 */
package com.prilavio.micromind;

import android.annotation.SuppressLint;
import android.widget.Toast;

import androidx.navigation.fragment.FragmentKt;

import com.prilavio.micromind.viewmodel.PayViewModel;

public final class PayResultCallback implements PayViewModel.PayCallback {

    @SuppressLint({"ShowToast"})
    public void onPaySuccess() {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.configurator.clickListener.fragment.getContext(), 2131755044, 0).show();
        FragmentKt.findNavController(this.configurator.clickListener.fragment).popBackStack();
    }

    PayResultCallback(PayFragment.PayClickListener.PayPopupConfigurator configurator) {
        this.configurator = configurator;
    }

    final PayFragment.PayClickListener.PayPopupConfigurator configurator;
}
