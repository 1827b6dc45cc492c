/*
 * Empty marker type for scheduler cleanup flags.
 */
package com.prilavio.micromind.viewmodel;

public interface SchedulerCleanupFlagsSource {
}
