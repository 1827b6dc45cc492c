package com.prilavio.micromind.viewmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for verification; the same fields as ActivateDeviceParam.
 */
public final class VerifyDeviceParam implements Serializable {
    @SerializedName("code")
    private final String code;
    @SerializedName("deviceId")
    private final String deviceId;
    @SerializedName("mode")
    private final String mode;

    /**
     * As in ActivateDeviceParam, bit 4 of defaultsMask makes the mode fall back to "100".
     */
    public VerifyDeviceParam(String code, String deviceId, String mode, int defaultsMask) {
        this.code = code;
        this.deviceId = deviceId;
        // The mode argument is dropped whenever defaultsMask has the 4 bit set. A mask of 5 stores
        // "100", while a mask of 3 keeps the given mode.
        this.mode = (defaultsMask & 4) != 0 ? "100" : mode;
    }
}
