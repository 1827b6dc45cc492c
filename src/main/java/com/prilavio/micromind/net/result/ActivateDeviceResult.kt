package com.prilavio.micromind.net.result

/**
 * Result of activating a device; data has no fixed type here, so it is left as Any?.
 */
data class ActivateDeviceResult(
    @com.prilavio.micromind.viewmodel.SerializedName("data")
    val `data`: Any?,
    @com.prilavio.micromind.viewmodel.SerializedName("message")
    val message: String?,
    @com.prilavio.micromind.viewmodel.SerializedName("resultCode")
    val resultCode: Int
) : java.io.Serializable
