/*
 * Holds the integer state field from a device verification response.
 */
package com.prilavio.micromind.net.result

data class VerifyDeviceData(
    @com.google.gson.annotations.SerializedName("state")
    val state: Int
) : java.io.Serializable
