package com.prilavio.micromind.net.result

/**
 * Push settings from the server; appVersion and pushMessage may be null, the Boolean flags are
 * required.
 */
data class PushMessageData(
    @com.prilavio.micromind.viewmodel.SerializedName("appVersion")
    val appVersion: String?,
    @com.prilavio.micromind.viewmodel.SerializedName("forcePush")
    val forcePush: Boolean,
    @com.prilavio.micromind.viewmodel.SerializedName("openAlipay")
    val openAlipay: Boolean,
    @com.prilavio.micromind.viewmodel.SerializedName("oncePush")
    val oncePush: Boolean,
    @com.prilavio.micromind.viewmodel.SerializedName("pushMessage")
    val pushMessage: String?
) : java.io.Serializable
