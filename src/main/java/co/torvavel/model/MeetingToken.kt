package co.torvavel.model

import kotlinx.serialization.Serializable

/** Meeting token. */
@Serializable
data class MeetingToken(
    val token: String
)
