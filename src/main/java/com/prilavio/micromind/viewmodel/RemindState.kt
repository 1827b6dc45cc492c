package com.prilavio.micromind.viewmodel

/**
 * The "don't ask again" choice of the delete confirmation, shared by its checkbox and its button.
 */
class RemindState {
    /**
     * Starts false, so the confirmation keeps asking until the checkbox is ticked.
     */
    var noRemind: Boolean = false
}
