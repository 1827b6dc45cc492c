package com.prilavio.micromind;

import com.prilavio.micromind.viewmodel.ViewStateModel;

// Maps each ViewState constant to its case number for switch statements.
public final class ViewStateSwitchMap {
    /**
     * Indexed by ordinal; values are case numbers 1 to 3, and any state not listed stays 0.
     */
    public static final int[] $SwitchMap$com$prilavio$micromind$viewmodel$ViewStateModel$ViewState = new int[ViewStateModel.ViewState.values().length];

    static {
        $SwitchMap$com$prilavio$micromind$viewmodel$ViewStateModel$ViewState[ViewStateModel.ViewState.PRE.ordinal()] = 1;
        $SwitchMap$com$prilavio$micromind$viewmodel$ViewStateModel$ViewState[ViewStateModel.ViewState.CONTENT.ordinal()] = 2;
        $SwitchMap$com$prilavio$micromind$viewmodel$ViewStateModel$ViewState[ViewStateModel.ViewState.LOW.ordinal()] = 3;
    }
}
