package co.torvavel.event

import co.torvavel.model.DailyJsonElement
import co.torvavel.model.DailyJsonElementSerializer
import co.torvavel.model.ParticipantId
import co.torvavel.model.transcription.TranscriptionMessageData
import co.torvavel.util.PeerIdSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Base type of the events, told apart by their "action" field.
 */
@Serializable
@JsonClassDiscriminator("action")
sealed class DailyEventBase {

    /**
     * Each event forwards its own fields to exactly one visitor callback, so a new event type
     * needs both a subclass here and a matching visitor method.
     */
    abstract fun visit(visitor: DailyEventVisitor)

    /* *************** EVENTS *************** */

    @Serializable
    @SerialName("transcription-message")
    data class TranscriptionMessage(
        @Serializable(with = PeerIdSerializer::class)
        val participantId: ParticipantId,
        val text: String,
        val timestamp: String,
        val rawResponse: Map<String, @Serializable(with = DailyJsonElementSerializer::class) DailyJsonElement>? = null,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // rawResponse defaults to null when absent from the JSON and is passed on as is.
            visitor.onTranscriptionMessage(TranscriptionMessageData(participantId, text, timestamp, rawResponse))
        }
    }

    /**
     * The SerialName must equal the incoming "action" value, or this event will not decode.
     */
    @Serializable
    @SerialName("transcription-error")
    data class TranscriptionError(val message: String) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onTranscriptionError(message)
        }
    }
}
