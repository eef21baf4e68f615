package co.torvavel.event

import co.torvavel.model.ParticipantId
import co.torvavel.model.transcription.TranscriptionStatus
import co.torvavel.util.PeerIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The JSON "action" field selects the subclass by its SerialName, so "transcription-stopped"
 * decodes to TranscriptionStopped.
 */
@Serializable
@JsonClassDiscriminator("action")
sealed class DailyEventBase {

    /**
     * Send when a transcription started event is communicated from the room
     */
    @Serializable @SerialName("transcription-started")
    data class TranscriptionStarted(
        val status: TranscriptionStatus
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onTranscriptionStarted(status)
        }
    }

    /**
     * Send when a transcription stopped event is communicated from the room
     */
    @Serializable @SerialName("transcription-stopped")
    data class TranscriptionStopped(
        @Serializable(PeerIdSerializer::class)
        val updatedBy: ParticipantId?,
        val stoppedByError: Boolean,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // updatedBy may be null and is passed on unchanged. It is decoded with
            // PeerIdSerializer, not ParticipantId's default serializer.
            visitor.onTranscriptionStopped(updatedBy, stoppedByError)
        }
    }

}
