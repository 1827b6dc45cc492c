/*
 * Immutable row of the Documents table describing one saved document: names, creation and change
 * times, size, storage and thumbnail paths, owning folder id, and two integer style settings. Room
 * maps it through the eleven-argument constructor and the getters. equals and hashCode cover every
 * field, and Serializable lets a row be passed around whole.
 */
package com.prilavio.micromind.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;
import com.prilavio.micromind.viewmodel.PathBuilder;

import java.io.Serializable;

/**
 * onDelete = 5 is Room's CASCADE code, matching the ON DELETE CASCADE clause of the Documents
 * table, so removing a folder removes its documents when foreign keys are enforced.
 */
@Entity(foreignKeys = @ForeignKey(childColumns = "folderId", entity = FolderBean.class, onDelete = 5, parentColumns = "id"), tableName = "Documents")
public final class DocumentBean implements Serializable {
    @PrimaryKey
    private final String id;
    private final String rootName;
    private final String customName;
    private final long createTime;
    private final long changedTime;
    private final long documentSize;
    private final String savePath;
    private final String thumbnailPath;
    /**
     * Must name an existing Folders id once foreign keys are on, or the write fails the constraint
     * check.
     */
    private final String folderId;
    /**
     * Stored under snake_case column names, unlike the other fields; rows from before the 1→2
     * migration read 0 for both styles.
     */
    @ColumnInfo(name = "line_style")
    private final int lineStyle;
    @ColumnInfo(name = "bg_style")
    private final int bgStyle;

    public DocumentBean(String id, String rootName, String customName, long createTime, long changedTime, long documentSize, String savePath, String thumbnailPath, String folderId, int lineStyle, int bgStyle) {
        this.id = id;
        this.rootName = rootName;
        this.customName = customName;
        this.createTime = createTime;
        this.changedTime = changedTime;
        this.documentSize = documentSize;
        this.savePath = savePath;
        this.thumbnailPath = thumbnailPath;
        this.folderId = folderId;
        this.lineStyle = lineStyle;
        this.bgStyle = bgStyle;
    }

    public final int getBgStyle() {
        return this.bgStyle;
    }

    public final long getChangedTime() {
        return this.changedTime;
    }

    public final String getCustomName() {
        return this.customName;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getDocumentSize() {
        return this.documentSize;
    }

    public final String getFolderId() {
        return this.folderId;
    }

    public final String getId() {
        return this.id;
    }

    public final int getLineStyle() {
        return this.lineStyle;
    }

    public final String getSavePath() {
        return this.savePath;
    }

    public final String getRootName() {
        return this.rootName;
    }

    public final String getThumbnailPath() {
        return this.thumbnailPath;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DocumentBean) {
                DocumentBean documentBean = (DocumentBean) other;
                // Strings are compared null-safely and the longs and ints with ==; all eleven
                // fields must match for a different reference to count as equal.
                if (Intrinsics.areEqual((Object) this.id, (Object) documentBean.id)
                        && Intrinsics.areEqual((Object) this.rootName, (Object) documentBean.rootName)
                        && Intrinsics.areEqual((Object) this.customName, (Object) documentBean.customName)
                        && this.createTime == documentBean.createTime
                        && this.changedTime == documentBean.changedTime
                        && this.documentSize == documentBean.documentSize
                        && Intrinsics.areEqual((Object) this.savePath, (Object) documentBean.savePath)
                        && Intrinsics.areEqual((Object) this.thumbnailPath, (Object) documentBean.thumbnailPath)
                        && Intrinsics.areEqual((Object) this.folderId, (Object) documentBean.folderId)
                        && this.lineStyle == documentBean.lineStyle
                        && this.bgStyle == documentBean.bgStyle) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into the hash by multiplying the running value by 31 before adding the
        // next, with null strings adding 0. Long.hashCode mixes the high and low halves, and
        // Integer.hashCode is the value itself. For example, two beans that differ only in
        // lineStyle, 0 versus 1, differ in hash by 31, since lineStyle is added just before the
        // final multiply.
        String str = this.id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.rootName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.customName;
        int hashCode3 = ((((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31 + Long.hashCode(this.createTime)) * 31
                + Long.hashCode(this.changedTime)) * 31 + Long.hashCode(this.documentSize)) * 31;
        String str4 = this.savePath;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.thumbnailPath;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.folderId;
        return ((hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31 + Integer.hashCode(this.lineStyle)) * 31
                + Integer.hashCode(this.bgStyle);
    }

    @Override
    public String toString() {
        // Labels the last two values line_style and bg_style, the column names, rather than the
        // field names used for the other values.
        return PathBuilder.finish(PathBuilder.start("DocumentBean(id=")
                .append(this.id).append(", rootName=").append(this.rootName).append(", customName=").append(this.customName)
                .append(", createTime=").append(this.createTime).append(", changedTime=").append(this.changedTime)
                .append(", documentSize=").append(this.documentSize).append(", savePath=").append(this.savePath)
                .append(", thumbnailPath=").append(this.thumbnailPath).append(", folderId=").append(this.folderId)
                .append(", line_style=").append(this.lineStyle).append(", bg_style="), this.bgStyle, ")");
    }
}
