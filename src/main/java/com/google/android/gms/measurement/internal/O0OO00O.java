/*
 * Declares a single operation mapping two strings to one string.
 */
package com.google.android.gms.measurement.internal;

interface O0OO00O {
    String O000000o(String text, String otherText);
}
