/*
 * Empty marker type that types the supplier inside ReferrerLoggingFlagsHolder.
 */
package com.prilavio.micromind.viewmodel;

public interface BundleLimitFlagsProvider {
}
