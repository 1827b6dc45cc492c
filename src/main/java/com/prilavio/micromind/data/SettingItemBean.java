/*
 * Immutable settings row made of pic, title, hint and an int aim. Its equals, hashCode and
 * toString are value-based over all four fields, so rows with identical contents are
 * interchangeable in collections.
 */
package com.prilavio.micromind.data;

import kotlin.jvm.internal.Intrinsics;

public final class SettingItemBean {
    private final int aim;
    private final String hint;
    private final int pic;
    private final String title;

    public SettingItemBean(int i, String str, String str2, int i2) {
        this.pic = i;
        this.title = str;
        this.hint = str2;
        this.aim = i2;
    }

    public final int getAim() {
        return this.aim;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getPic() {
        return this.pic;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Both ints are compared directly and the two strings through null-tolerant equality,
            // so a null title matches only another null title.
            return (obj instanceof SettingItemBean) && this.pic == ((SettingItemBean) obj).pic && Intrinsics.areEqual(this.title, ((SettingItemBean) obj).title) && Intrinsics.areEqual(this.hint, ((SettingItemBean) obj).hint) && this.aim == ((SettingItemBean) obj).aim;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = Integer.hashCode(this.pic) * 31;
        int i2 = 0;
        if (this.title != null) {
            i2 = this.title.hashCode();
        }
        int i3 = (i + i2) * 31;
        int i4 = 0;
        if (this.hint != null) {
            i4 = this.hint.hashCode();
        }
        // The same factor-31 fold ends with aim; for example pic 2, null strings and aim 3 give
        // 62, 1922, 59582, then 59585.
        return ((i3 + i4) * 31) + Integer.hashCode(this.aim);
    }

    @Override
    public String toString() {
        return "SettingItemBean(pic=" + this.pic + ", title=" + this.title + ", hint=" + this.hint + ", aim=" + this.aim + ")";
    }
}
