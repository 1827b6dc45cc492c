package com.prilavio.micromind;

import com.prilavio.micromind.viewmodel.o0000O0O;
import com.prilavio.micromind.viewmodel.o000OooO;
import com.prilavio.micromind.viewmodel.o000o0oO;

/**
 * Zero-argument action that asks the view model whether the document is changeable;
 * SaveResultListener handles the answer.
 */
final class ConfirmDeleteAction extends o000o0oO implements o000OooO {
    final DeleteStyleBuilder outer;

    ConfirmDeleteAction(DeleteStyleBuilder outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Object invoke() {
        ThinkMapEditFragment.getViewModel(this.outer.outer.outer.outer.fragment).getChangeable(new SaveResultListener(this));
        return o0000O0O.O000000o;
    }
}
