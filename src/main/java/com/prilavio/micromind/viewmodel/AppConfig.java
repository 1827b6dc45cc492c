/*
 * Holds four strings describing an app configuration and gives them value semantics: equals,
 * hashCode and toString all use app_version, android_version, map_name and date.
 */
package com.prilavio.micromind.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    private String app_version;
    private String android_version;
    private String date;
    private String map_name;

    /**
     * Arguments come in the order app_version, android_version, map_name, date, which differs from
     * the field declaration order.
     */
    public AppConfig(String app_version2, String android_version2, String map_name2, String date2) {
        this.app_version = app_version2;
        this.android_version = android_version2;
        this.map_name = map_name2;
        this.date = date2;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise all four fields must match, with two
        // nulls counting as equal.
        if (this != other) {
            if (other instanceof AppConfig) {
                AppConfig appConfig = (AppConfig) other;
                if (!Intrinsics.areEqual((Object) this.app_version, (Object) appConfig.app_version) || !Intrinsics.areEqual((Object) this.android_version, (Object) appConfig.android_version) || !Intrinsics.areEqual((Object) this.map_name, (Object) appConfig.map_name) || !Intrinsics.areEqual((Object) this.date, (Object) appConfig.date)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with multiplier 31, null counting as 0, so equal
        // objects share a hash: all-null gives 0, and only date "a" gives "a".hashCode(), which is
        // 97.
        int hashCodeResult = (this.app_version != null ? this.app_version.hashCode() : 0) * 31;
        hashCodeResult = (hashCodeResult + (this.android_version != null ? this.android_version.hashCode() : 0)) * 31;
        hashCodeResult = (hashCodeResult + (this.map_name != null ? this.map_name.hashCode() : 0)) * 31;
        return hashCodeResult + (this.date != null ? this.date.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces Conf(app_version=…, android_version=…, map_name=…, date=…); the date and
        // closing parenthesis are handed to PathBuilder.appendAndBuild last.
        return PathBuilder.appendAndBuild(PathBuilder.newBuilder("Conf(app_version=").append(this.app_version).append(", ").append("android_version=").append(this.android_version).append(", map_name=").append(this.map_name).append(", date="), this.date, ")");
    }
}
