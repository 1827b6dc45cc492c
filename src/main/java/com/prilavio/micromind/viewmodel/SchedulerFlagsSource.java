/*
 * Empty marker type implemented by SchedulerCleanupFlags and used by SchedulerFlagsHolder.
 */
package com.prilavio.micromind.viewmodel;

public interface SchedulerFlagsSource {
}
