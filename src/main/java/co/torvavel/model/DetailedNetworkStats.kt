/*
 * Serializable network statistics holding the latest snapshot plus optional worst-case video
 * packet loss values.
 */
package co.torvavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The receive-loss field is stored under the serial name worstVideoRecvPacketLoss; both loss
 * values default to null when omitted.
 */
@Serializable
data class DetailedNetworkStats(
    val latest: LatestStats,
    @SerialName("worstVideoRecvPacketLoss") val worstVideoReceivePacketLoss: Float? = null,
    val worstVideoSendPacketLoss: Float? = null,
)
