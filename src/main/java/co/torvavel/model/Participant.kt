/*
 * Serializable participant record whose id is encoded through PeerIdSerializer, with media left
 * null when absent.
 */
package co.torvavel.model

import co.torvavel.util.PeerIdSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Participant(

    @Serializable(with = PeerIdSerializer::class)
    val id: ParticipantId,
    val info: Info,
    val media: Media? = null,
)
