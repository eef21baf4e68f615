package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * Updates its own type; bitRate defaults to null when not given.
 */
@Serializable
data class BitRate(var bitRate: Int? = null) : Update<BitRate>
