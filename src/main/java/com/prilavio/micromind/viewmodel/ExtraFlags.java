/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package com.prilavio.micromind.viewmodel;

public interface ExtraFlags {
}
