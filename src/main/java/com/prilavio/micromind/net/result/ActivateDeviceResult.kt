/*
 * Holds a device activation response read by Gson: an untyped data payload, a message and an
 * integer result code.
 */
package com.prilavio.micromind.net.result

data class ActivateDeviceResult(
    @com.google.gson.annotations.SerializedName("data")
    val `data`: Any?,
    @com.google.gson.annotations.SerializedName("message")
    val message: String?,
    @com.google.gson.annotations.SerializedName("resultCode")
    val resultCode: Int
) : java.io.Serializable
