package co.torvavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Details about a meeting session.
 *
 * @property id Identifier for this meeting session.
 */
@Serializable
@SerialName("meetingSession")
data class MeetingSession(
    val id: String? = null,
)
