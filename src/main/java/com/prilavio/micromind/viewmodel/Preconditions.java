/*
 * Static guards that throw when an argument or state check fails, and otherwise return the checked
 * value where there is one. Also holds an Android version test and a data-binding setter.
 */
package com.prilavio.micromind.viewmodel;

import android.view.View;

import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Argument and state checks used by the library code.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        // errorMessage goes through String.valueOf, so a null message still throws, with the text
        // "null".
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        // TextUtils.isEmpty is true for null and for length 0, so a blank string such as " "
        // passes.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static String checkNotEmpty(String string, Object errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkNotMainThread(String errorMessage) {
        // On a thread with no Looper, myLooper() is null and never equals the main looper, so the
        // check passes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static boolean isAtLeastOreo() {
        // True on API level 26 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** The data bindings' setter for android:enabled. */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
