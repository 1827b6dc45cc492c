/*
 * Empty marker type used only as a constructor parameter, as in UnconfigurableSchedulerFactory.
 */
package com.prilavio.micromind.viewmodel;

final class SyntheticTag {
}
