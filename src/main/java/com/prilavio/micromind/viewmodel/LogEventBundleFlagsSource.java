/*
 * Empty marker type used as the supplier type in CollectionFlagsHolder.
 */
package com.prilavio.micromind.viewmodel;

public interface LogEventBundleFlagsSource {
}
