package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * The latest network statistics; a value not yet measured is null.
 */
@Serializable
data class LatestStats(
    val receiveBitsPerSecond: Double? = null,
    val sendBitsPerSecond: Double? = null,
)
