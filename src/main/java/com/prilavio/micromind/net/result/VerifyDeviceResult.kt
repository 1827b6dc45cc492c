package com.prilavio.micromind.net.result

/**
 * Verification response; check data for null before reading state.
 */
data class VerifyDeviceResult(
    @com.prilavio.micromind.viewmodel.SerializedName("data")
    val `data`: VerifyDeviceData?,
    @com.prilavio.micromind.viewmodel.SerializedName("message")
    val message: String?,
    @com.prilavio.micromind.viewmodel.SerializedName("resultCode")
    val resultCode: Int
) : java.io.Serializable
