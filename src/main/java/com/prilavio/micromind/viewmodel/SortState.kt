package com.prilavio.micromind.viewmodel

/**
 * The sort type chosen in the drawer's sort dialog until it is confirmed.
 */
class SortState {
    /**
     * 0 until a sort type is picked. The dialog holds it only until it is confirmed.
     */
    var sortType: Int = 0
}
