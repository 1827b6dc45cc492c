/*
 * Wraps a device verification response read by Gson: an optional VerifyDeviceData payload, a
 * message and an integer result code.
 */
package com.prilavio.micromind.net.result

data class VerifyDeviceResult(
    @com.google.gson.annotations.SerializedName("data")
    val `data`: VerifyDeviceData?,
    @com.google.gson.annotations.SerializedName("message")
    val message: String?,
    @com.google.gson.annotations.SerializedName("resultCode")
    val resultCode: Int
) : java.io.Serializable
