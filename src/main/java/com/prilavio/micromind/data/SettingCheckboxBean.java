/*
 * Immutable settings row with a checkbox: an int pic, a title, a hint and a checked flag, all
 * fixed at construction. Equality and hashing cover all four fields, so a different checked state
 * is a separate, unequal instance rather than a change to an existing one.
 */
package com.prilavio.micromind.data;

import kotlin.jvm.internal.Intrinsics;

public final class SettingCheckboxBean {
    private final String hint;
    private final boolean isChecked;
    private final int pic;
    private final String title;

    public SettingCheckboxBean(int i, String str, String str2, boolean z) {
        this.pic = i;
        this.title = str;
        this.hint = str2;
        this.isChecked = z;
    }

    public final String getHint() {
        return this.hint;
    }

    public final int getPic() {
        return this.pic;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // The cheap int comparison runs first, then the null-tolerant string checks, then the
            // flag.
            return (obj instanceof SettingCheckboxBean) && this.pic == ((SettingCheckboxBean) obj).pic && Intrinsics.areEqual(this.title, ((SettingCheckboxBean) obj).title) && Intrinsics.areEqual(this.hint, ((SettingCheckboxBean) obj).hint) && this.isChecked == ((SettingCheckboxBean) obj).isChecked;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with factor 31, nulls count as 0 and the flag as
        // 1 or 0; for pic 1, null title and hint, checked true the steps are 31, 961, 29791, then
        // 29792.
        int _hash = Integer.hashCode(this.pic) * 31;
        int i = 0;
        if (this.title != null) {
            i = this.title.hashCode();
        }
        int i1 = (_hash + i) * 31;
        int i2 = 0;
        if (this.hint != null) {
            i2 = this.hint.hashCode();
        }
        int i3 = (i1 + i2) * 31;
        return i3 + (this.isChecked ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SettingCheckboxBean(pic=" + this.pic + ", title=" + this.title + ", hint=" + this.hint + ", isChecked=" + this.isChecked + ")";
    }
}
