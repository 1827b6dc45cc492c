/*
 * Carries the data section of a push message response read by Gson: the app version and message
 * text, plus three boolean switches from the forcePush, openAlipay and oncePush keys.
 */
package com.prilavio.micromind.net.result

data class PushMessageData(
    @com.google.gson.annotations.SerializedName("appVersion")
    val appVersion: String?,
    @com.google.gson.annotations.SerializedName("forcePush")
    val forcePush: Boolean,
    @com.google.gson.annotations.SerializedName("openAlipay")
    val openAlipay: Boolean,
    @com.google.gson.annotations.SerializedName("oncePush")
    val oncePush: Boolean,
    @com.google.gson.annotations.SerializedName("pushMessage")
    val pushMessage: String?
) : java.io.Serializable
