/*
 * Empty marker type implemented by BundleLimitFlags and used as its holder's supplier type.
 */
package com.prilavio.micromind.viewmodel;

public interface BundleLimitFlagsSource {
}
