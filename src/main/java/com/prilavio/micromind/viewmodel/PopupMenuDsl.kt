package com.prilavio.micromind.viewmodel

/**
 * Builds a PopupMenu: the block configures a PopupMenuBuilder, which is then built.
 */
fun popupMenu(init: (PopupMenuBuilder) -> Unit): PopupMenu {
    // build runs only after the block returns, so every setting made in the block is seen.
    val builder = PopupMenuBuilder()
    init(builder)
    return builder.build()
}
