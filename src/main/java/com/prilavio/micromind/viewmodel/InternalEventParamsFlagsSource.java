/*
 * Empty marker type used as the supplier type in InternalLimitsFlagsHolder.
 */
package com.prilavio.micromind.viewmodel;

public interface InternalEventParamsFlagsSource {
}
