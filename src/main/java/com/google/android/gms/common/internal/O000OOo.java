/*
 * Package-private class with no fields or methods.
 */
package com.google.android.gms.common.internal;

final class O000OOo {
}
