/*
 * Private singleton Consumer that silently discards any Throwable passed to it.
 */
package com.prilavio.micromind.viewmodel

import io.reactivex.functions.Consumer

private object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // No-op
    }
}
