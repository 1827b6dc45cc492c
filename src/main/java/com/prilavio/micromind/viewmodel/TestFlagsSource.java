/*
 * Empty marker type implemented by TestFlags and used by TestFlagsHolder.
 */
package com.prilavio.micromind.viewmodel;

public interface TestFlagsSource {
}
