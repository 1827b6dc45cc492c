/*
 * Immutable pairing of a DocumentBean with a folder name, compared and hashed on both fields.
 * Either field may be null. Whether two document parts match depends on DocumentBean's own equals.
 */
package com.prilavio.micromind.data;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDocumentBean {
    private final DocumentBean documentBean;
    private final String folderName;

    public SearchDocumentBean(DocumentBean documentBean, String folderName) {
        this.documentBean = documentBean;
        this.folderName = folderName;
    }

    public final DocumentBean getDocumentBean() {
        return this.documentBean;
    }

    public final String getFolderName() {
        return this.folderName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SearchDocumentBean)) {
                return false;
            }
            SearchDocumentBean other = (SearchDocumentBean) obj;
            // A mismatch in either field ends the comparison; a null field matches only another
            // null.
            if (!Intrinsics.areEqual(this.documentBean, other.documentBean) || !Intrinsics.areEqual(this.folderName, other.folderName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are mixed with factor 31 and a null counts as 0, so two all-null instances
        // both hash to 0; the sum may overflow and wrap silently.
        return ((this.documentBean != null ? this.documentBean.hashCode() : 0) * 31) + (this.folderName != null ? this.folderName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SearchDocumentBean(documentBean=" + this.documentBean + ", folderName=" + this.folderName + ")";
    }
}
