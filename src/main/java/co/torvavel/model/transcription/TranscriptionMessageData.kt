package co.torvavel.model.transcription

import co.torvavel.model.DailyJsonElement
import co.torvavel.model.DailyJsonElementSerializer
import co.torvavel.model.ParticipantId
import co.torvavel.util.PeerIdSerializer
import kotlinx.serialization.Serializable

/**
 * A transcribed piece of speech.
 *
 * @property participantId Id of the participant who spoke.
 * @property text The transcribed text.
 * @property timestamp When it was spoken.
 * @property rawResponse The transcription service's own response, or null.
 */
@Serializable
data class TranscriptionMessageData(
    @Serializable(with = PeerIdSerializer::class)
    val participantId: ParticipantId,
    val text: String,
    val timestamp: String,
    val rawResponse: Map<String, @Serializable(with = DailyJsonElementSerializer::class) DailyJsonElement>? = null,
)
