package com.prilavio.micromind;

import com.prilavio.micromind.viewmodel.NoteListAdapter;

// Maps each EditTarget constant (the voice row field edited) to its case number for switch statements.
public final class ViewStateSwitchMap {
    /**
     * Indexed by ordinal; values are case numbers 1 to 3, and any state not listed stays 0.
     */
    public static final int[] $SwitchMap$com$prilavio$micromind$viewmodel$ViewStateModel$ViewState = new int[NoteListAdapter.EditTarget.values().length];

    static {
        $SwitchMap$com$prilavio$micromind$viewmodel$ViewStateModel$ViewState[NoteListAdapter.EditTarget.PRE.ordinal()] = 1;
        $SwitchMap$com$prilavio$micromind$viewmodel$ViewStateModel$ViewState[NoteListAdapter.EditTarget.CONTENT.ordinal()] = 2;
        $SwitchMap$com$prilavio$micromind$viewmodel$ViewStateModel$ViewState[NoteListAdapter.EditTarget.LOW.ordinal()] = 3;
    }
}
