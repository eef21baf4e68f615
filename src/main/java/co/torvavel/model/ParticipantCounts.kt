package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * How many participants are in the call.
 *
 * @property present Participants with presence.
 * @property hidden Participants without presence.
 */
@Serializable
data class ParticipantCounts(
    val present: Int,
    val hidden: Int,
)
