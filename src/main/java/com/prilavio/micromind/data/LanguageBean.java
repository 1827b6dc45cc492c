/*
 * An immutable pair of an integer language code and a language name. Equality, the hash and the
 * text form are all built from both fields.
 */
package com.prilavio.micromind.data;

import kotlin.jvm.internal.Intrinsics;
import com.prilavio.micromind.viewmodel.PathBuilder;

public final class LanguageBean {
    private final int languageCode;
    private final String languageName;

    public LanguageBean(int i, String str) {
        this.languageCode = i;
        this.languageName = str;
    }

    public final int getLanguageCode() {
        return languageCode;
    }

    public final String getLanguageName() {
        return languageName;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LanguageBean) {
                LanguageBean languageBean = (LanguageBean) other;
                // Names are compared through Intrinsics.areEqual, so two null names count as
                // equal.
                if (this.languageCode == languageBean.languageCode && Intrinsics.areEqual((Object) this.languageName, (Object) languageBean.languageName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: code 2 with a null name hashes to 2 * 31 + 0 = 62.
        int hashCode = Integer.hashCode(this.languageCode) * 31;
        String str = this.languageName;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return PathBuilder.build(PathBuilder.create("LanguageBean(languageCode=").append(this.languageCode).append(", languageName="), this.languageName, ")");
    }
}
