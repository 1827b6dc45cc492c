/*
 * An empty interface with no methods.
 */
package com.prilavio.micromind.viewmodel;

public interface RolloutFlags {

}
