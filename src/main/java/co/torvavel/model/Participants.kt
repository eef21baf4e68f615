package co.torvavel.model

import co.torvavel.util.PeerIdSerializer
import kotlinx.serialization.Serializable

/**
 * The participants of a call.
 *
 * @property local The local participant.
 * @property all Every participant, the local one included, keyed by id.
 */
@Serializable
data class Participants(
    val local: Participant,
    val all: Map<@Serializable(with = PeerIdSerializer::class) ParticipantId, Participant>,
)
