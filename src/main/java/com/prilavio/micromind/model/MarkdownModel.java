/*
 * Holds a text item with an integer level and style and has no setters; equality, hashing and the
 * text form all cover the same three fields, so equal instances can stand in for each other as map
 * or set keys.
 */
package com.prilavio.micromind.model;

import com.prilavio.micromind.viewmodel.PathBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * markdown语法模型
 */
public final class MarkdownModel implements Serializable {

    private String item;

    private int level;
    /**
     * 节点样式
     */
    private int style;

    public MarkdownModel(String item, int level, int style) {
        this.item = item;
        this.level = level;
        this.style = style;
    }

    public final String getItem() {
        return this.item;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getStyle() {
        return this.style;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // A null item matches only another null item, because Intrinsics.areEqual checks for
            // null before calling equals.
            return o instanceof MarkdownModel
                    && Intrinsics.areEqual((Object)this.item, (Object)((MarkdownModel)o).item)
                    && this.level == ((MarkdownModel)o).level
                    && this.style == ((MarkdownModel)o).style;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31, matching equals; a null item counts
        // as 0, e.g. a null item with level 2 and style 3 gives (0*31+2)*31+3 = 65.
        return (((this.item != null ? this.item.hashCode() : 0) * 31 + Integer.hashCode(this.level)) * 31 + Integer.hashCode(this.style));
    }

    @Override
    public String toString() {
        return PathBuilder.appendIntAndBuild(PathBuilder.newBuilder("MarkdownModel(item=").append(this.item).append(", level=")
                .append(this.level).append(", style="), this.style, ")");
    }

}
