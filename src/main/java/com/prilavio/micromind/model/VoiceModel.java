/*
 * Holds one spoken item with an id, a level, a spacing and two connecting words, and compares
 * instances by value over all six fields. The constructor resolves defaults from a bit mask before
 * storing anything. After that, id, level and space have no setters, while item and both
 * connecting words can be replaced.
 */
package com.prilavio.micromind.model;

import com.prilavio.micromind.viewmodel.PathBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * 语音连接词语模型
 */
public final class VoiceModel implements Serializable {
    /**
     * 节点ID
     */
    private String id;

    /**
     * 节点值
     */
    private String item;

    /**
     * 节点层次
     */
    private int level;

    // 间隔，默认为 1
    private int space;

    private String lowConnectWord;

    private String preConnectWord;

    /**
     * defaultsMask 中 0x8、0x10、0x20 位被置位时，space、preConnectWord、lowConnectWord 分别取默认值 1、""、""
     */
    public VoiceModel(String id, String item, int level, int space, String preConnectWord,
                      String lowConnectWord, int defaultsMask) {
        // Only bits 0x8, 0x10 and 0x20 are read. For example, defaultsMask 0x28 gives space 1 and
        // an empty lowConnectWord while preConnectWord keeps the value passed in; a mask of 0
        // keeps all three arguments.
        int spaceValue = (defaultsMask & 8) != 0 ? 1 : space;
        String preWord = (defaultsMask & 0x10) != 0 ? "" : preConnectWord;
        String lowWord = (defaultsMask & 0x20) != 0 ? "" : lowConnectWord;
        this.id = id;
        this.item = item;
        this.level = level;
        this.space = spaceValue;
        this.preConnectWord = preWord;
        this.lowConnectWord = lowWord;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * item is part of equals and hashCode, so changing it on an instance stored in a hash-based
     * collection changes that instance's hash.
     */
    public final void setItem(String item) {
        this.item = item;
    }

    public final String getItem() {
        return this.item;
    }

    public final void setLowConnectWord(String lowConnectWord) {
        this.lowConnectWord = lowConnectWord;
    }

    public final String getPreConnectWord() {
        return this.preConnectWord;
    }

    public final String getLowConnectWord() {
        return this.lowConnectWord;
    }

    public final void setPreConnectWord(String preConnectWord) {
        this.preConnectWord = preConnectWord;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Compares field by field; string fields use null-safe checks, so two nulls match.
            return o instanceof VoiceModel
                    && Intrinsics.areEqual((Object)this.id, (Object)((VoiceModel)o).id)
                    && Intrinsics.areEqual((Object)this.item, (Object)((VoiceModel)o).item)
                    && this.level == ((VoiceModel)o).level
                    && this.space == ((VoiceModel)o).space
                    && Intrinsics.areEqual((Object)this.preConnectWord, (Object)((VoiceModel)o).preConnectWord)
                    && Intrinsics.areEqual((Object)this.lowConnectWord, (Object)((VoiceModel)o).lowConnectWord);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the six fields in declaration order with the multiplier 31, counting null strings
        // as 0, which keeps it consistent with equals.
        return (((((((this.id != null ? this.id.hashCode() : 0) * 31 + (this.item != null ? this.item.hashCode() : 0)) * 31 + Integer.hashCode(this.level)) * 31 + Integer.hashCode(this.space)) * 31 + (this.preConnectWord != null ? this.preConnectWord.hashCode() : 0)) * 31 + (this.lowConnectWord != null ? this.lowConnectWord.hashCode() : 0)));
    }

    @Override
    public String toString() {
        return PathBuilder.appendStringAndBuild(PathBuilder.newBuilder("VoiceModel(id=").append(this.id).append(", item=").append(this.item)
                .append(", level=").append(this.level).append(", space=").append(this.space).append(", preConnectWord=")
                .append(this.preConnectWord).append(", lowConnectWord="), this.lowConnectWord, ")");
    }
}
