/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.prilavio.micromind.view;

public interface DialogCallback {}
