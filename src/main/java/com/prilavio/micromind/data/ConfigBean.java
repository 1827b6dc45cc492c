/*
 * Immutable row of the Config table: a primary-key id plus device id and code strings, with value
 * equality over all three fields, and Serializable so a row can be passed whole.
 */
package com.prilavio.micromind.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;
import com.prilavio.micromind.viewmodel.PathBuilder;

import java.io.Serializable;

@Entity(tableName = "Config")
public final class ConfigBean implements Serializable {
    @PrimaryKey
    private final String id;
    private final String deviceId;
    private final String code;

    public ConfigBean(String id, String deviceId, String code) {
        this.id = id;
        this.deviceId = deviceId;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be a ConfigBean
        // whose three fields each match, with two nulls counting as equal.
        if (this != other) {
            if (other instanceof ConfigBean) {
                ConfigBean configBean = (ConfigBean) other;
                if (Intrinsics.areEqual((Object) this.id, (Object) configBean.id)
                        && Intrinsics.areEqual((Object) this.deviceId, (Object) configBean.deviceId)
                        && Intrinsics.areEqual((Object) this.code, (Object) configBean.code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (id·31 + deviceId)·31 + code, a null field adding 0, so beans
        // equal under equals hash alike; for example, all three null gives 0.
        String str = this.id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.deviceId;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.code;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return PathBuilder.finish(PathBuilder.start("ConfigBean(id=")
                .append(this.id).append(", deviceId=").append(this.deviceId).append(", code="), this.code, ")");
    }
}
