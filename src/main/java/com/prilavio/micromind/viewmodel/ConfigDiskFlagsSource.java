/*
 * Empty marker type used as the supplier type in ConfigDiskFlagsHolder.
 */
package com.prilavio.micromind.viewmodel;

public interface ConfigDiskFlagsSource {
}
