/*
 * Request body for device activation: a code, a device id and a mode, which Gson serializes under
 * the annotated names. It has value equality, so two bodies holding the same three strings compare
 * and hash alike.
 */
package com.prilavio.micromind.viewmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateDeviceParam implements Serializable {
    @SerializedName("code")
    private final String code;
    @SerializedName("deviceId")
    private final String deviceId;
    @SerializedName("mode")
    private final String mode;

    /**
     * A mask with the 4 bit set discards the mode argument: new ActivateDeviceParam("c", "d",
     * null, 4) gets mode "100", while a mask of 0 keeps whatever mode was passed, null included.
     */
    public ActivateDeviceParam(String code, String deviceId, String mode, int defaultsMask) {
        // Bit 4 of defaultsMask makes the mode fall back to "100".
        String resolvedMode = (defaultsMask & 4) != 0 ? "100" : mode;
        this.code = code;
        this.deviceId = deviceId;
        this.mode = resolvedMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActivateDeviceParam) {
                ActivateDeviceParam param = (ActivateDeviceParam) other;
                // Intrinsics.areEqual treats two nulls as equal, so fields left null still match.
                if (Intrinsics.areEqual(this.code, param.code)
                        && Intrinsics.areEqual(this.deviceId, param.deviceId)
                        && Intrinsics.areEqual(this.mode, param.mode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("ActivateDeviceParam(code=").append(this.code).append(", deviceId=").append(this.deviceId).append(", mode=").append(this.mode).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, counting a null field as 0, which keeps it
        // consistent with equals.
        int result = (this.code != null ? this.code.hashCode() : 0) * 31;
        result = (result + (this.deviceId != null ? this.deviceId.hashCode() : 0)) * 31;
        return result + (this.mode != null ? this.mode.hashCode() : 0);
    }
}
