/*
 * Empty package-private final class that declares no members at all.
 */
package com.prilavio.micromind.viewmodel;

final class FlagsUtil {
}
