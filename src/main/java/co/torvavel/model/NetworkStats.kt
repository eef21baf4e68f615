package co.torvavel.model

import kotlinx.serialization.Serializable

/** Network stats. */
@Serializable
data class NetworkStats(
    val stats: DetailedNetworkStats,
    val quality: Int,
    val threshold: Threshold,
    val previousThreshold: Threshold? = null
)
