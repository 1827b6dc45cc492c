/*
 * Empty marker type used as the supplier type in ClientFlagsHolder.
 */
package com.prilavio.micromind.viewmodel;

public interface ClientFlagsSource {
}
