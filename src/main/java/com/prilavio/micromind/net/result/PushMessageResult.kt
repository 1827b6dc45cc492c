package com.prilavio.micromind.net.result

/**
 * Push message response; data is null when the server omits it.
 */
data class PushMessageResult(
    @com.prilavio.micromind.viewmodel.SerializedName("data")
    val `data`: PushMessageData?,
    @com.prilavio.micromind.viewmodel.SerializedName("message")
    val message: String?,
    @com.prilavio.micromind.viewmodel.SerializedName("resultCode")
    val resultCode: Int
) : java.io.Serializable
