/*
 * Static helpers that build strings for toString texts and paths, plus two that set a TextView's
 * text color from a fragment's color resource. The helpers that take a builder append to it in
 * place and finish it, so that builder keeps the appended text afterwards. Every other string
 * helper returns a new String or a fresh StringBuilder. Null strings and objects come out as the
 * text "null", as they do with StringBuilder and string concatenation.
 */
package com.prilavio.micromind.viewmodel;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * String-building helpers for toString texts and paths, and a text tint helper. A path is joined
 * as given: callers that want the external storage root pass it in. Also capacities for the library code.
 */
public final class PathBuilder {

    private PathBuilder() {
    }

    /**
     * Length of the string (a null one counts as "null") plus the extra chars.
     */
    public static int lengthPlus(String string, int extra) {
        // String.valueOf turns null into "null", so lengthPlus(null, 2) is 4 + 2 = 6, while
        // lengthPlus("ab", 3) is 2 + 3 = 5.
        return String.valueOf(string).length() + extra;
    }

    public static int capacityFor(String string, int extra) {
        return lengthPlus(string, extra);
    }

    /**
     * The capacity only sizes the builder at the start; a longer result still fits because
     * StringBuilder grows, so a value from capacityFor is a sizing hint, not a limit.
     */
    public static String concat(int capacity, String first, String separator, String second) {
        return new StringBuilder(capacity).append(first).append(separator).append(second).toString();
    }

    /**
     * create, start, newBuilder, newStringBuilder and of(String) all return a new builder holding
     * the prefix; a null prefix makes the StringBuilder constructor throw NullPointerException.
     */
    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder start(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder of(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String of(String first, String second) {
        return first + second;
    }

    public static StringBuilder begin(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder prefixBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder newJoinedBuilder(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder joinToBuilder(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Calling this twice on one builder repeats the first call's text at the start of the second
     * result.
     */
    public static String build(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendStringAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String buildPath(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String joinPath(String first, String second) {
        return first + second;
    }

    /**
     * fragment.getResources() needs the fragment attached to a context, and colorId is a color
     * resource id, not a color value.
     */
    public static void setTextColor(Fragment fragment, int colorId, TextView view) {
        view.setTextColor(fragment.getResources().getColor(colorId));
    }

    public static void applyTint(Fragment fragment, int colorId, TextView view) {
        view.setTextColor(fragment.getResources().getColor(colorId));
    }
}
