/*
 * Wraps a push message response read by Gson, pairing an optional PushMessageData payload with a
 * message and a result code.
 */
package com.prilavio.micromind.net.result

data class PushMessageResult(
    @com.google.gson.annotations.SerializedName("data")
    val `data`: PushMessageData?,
    @com.google.gson.annotations.SerializedName("message")
    val message: String?,
    @com.google.gson.annotations.SerializedName("resultCode")
    val resultCode: Int
) : java.io.Serializable
