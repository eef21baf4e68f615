package co.torvavel.model.transcription

import co.torvavel.model.ParticipantId
import co.torvavel.util.PeerIdSerializer
import kotlinx.serialization.Serializable

/**
 * Status of a transcription.
 *
 * @property startedBy Id of the participant who started the transcription.
 */
@Serializable
data class TranscriptionStatus(
    @Serializable(with = PeerIdSerializer::class)
    val startedBy: ParticipantId,
)
