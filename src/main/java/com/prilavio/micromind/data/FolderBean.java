/*
 * Immutable Room entity for the `Folders` table, keyed by id and holding a name, two long values
 * and two flags. It is Serializable, so a whole bean can be passed between components. equals,
 * hashCode and toString all cover every field, so two beans with the same id but a different name
 * are unequal.
 */
package com.prilavio.micromind.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@Entity(tableName = "Folders")
public final class FolderBean implements Serializable {
    private final boolean canOperator;
    private final long createTime;
    private final long folderChangedTime;
    @PrimaryKey
    private final String id;
    private final boolean isHidden;
    private final String name;

    public FolderBean(String id, String name, long createTime, long folderChangedTime, boolean canOperator, boolean isHidden) {
        this.id = id;
        this.name = name;
        this.createTime = createTime;
        this.folderChangedTime = folderChangedTime;
        this.canOperator = canOperator;
        this.isHidden = isHidden;
    }

    public final boolean getCanOperator() {
        return this.canOperator;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getFolderChangedTime() {
        return this.folderChangedTime;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isHidden() {
        return this.isHidden;
    }

    public String toString() {
        return "FolderBean(id=" + this.id + ", name=" + this.name + ", createTime=" + this.createTime + ", folderChangedTime=" + this.folderChangedTime + ", canOperator=" + this.canOperator + ", isHidden=" + this.isHidden + ')';
    }

    public int hashCode() {
        String str = this.id;
        // Fields are folded as h = h * 31 + fieldHash in the order id, name, createTime,
        // folderChangedTime, canOperator, isHidden. A null string adds 0, and a flag adds 1 or 0.
        // For example, null strings, zero longs and false flags give a hash of 0.
        int iHashCode = (((str == null ? 0 : str.hashCode()) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31;
        int iHashCode2 = Long.hashCode(this.createTime);
        return ((((((iHashCode + iHashCode2) * 31) + Long.hashCode(this.folderChangedTime)) * 31) + (this.canOperator ? 1 : 0)) * 31) + (this.isHidden ? 1 : 0);
    }

    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise all six fields must match, with strings
        // compared null-safely by Intrinsics.areEqual, so two null ids count as equal.
        if (this != obj) {
            if (!(obj instanceof FolderBean)) {
                return false;
            }
            FolderBean folderBean = (FolderBean) obj;
            if (!Intrinsics.areEqual(this.id, folderBean.id) || !Intrinsics.areEqual(this.name, folderBean.name) || this.createTime != folderBean.createTime || this.folderChangedTime != folderBean.folderChangedTime || this.canOperator != folderBean.canOperator || this.isHidden != folderBean.isHidden) {
                return false;
            }
        }
        return true;
    }
}
