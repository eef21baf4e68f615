package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * A participant's id. Participant fields and map keys write it with PeerIdSerializer, as the bare
 * id string.
 */
@Serializable
data class ParticipantId(val id: String)
