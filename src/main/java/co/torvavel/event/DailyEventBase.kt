package co.torvavel.event

import co.torvavel.model.Participant
import co.torvavel.model.ParticipantLeftReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The JSON "action" field selects the subclass by its SerialName, so renaming a SerialName stops
 * that event from decoding.
 */
@Serializable
@JsonClassDiscriminator("action")
sealed class DailyEventBase {

    /**
     * Each subclass hands its own fields to its one matching visitor callback.
     */
    abstract fun visit(visitor: DailyEventVisitor)

    @Serializable
    @SerialName("participant-joined")
    data class ParticipantJoined(val participant: Participant) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onParticipantJoined(participant)
        }
    }

    @Serializable
    @SerialName("participant-updated")
    data class ParticipantUpdated(val participant: Participant) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onParticipantUpdated(participant)
        }
    }

    @Serializable
    @SerialName("participant-left")
    data class ParticipantLeft(
        val participant: Participant,
        val leftReason: ParticipantLeftReason
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onParticipantLeft(participant, leftReason)
        }
    }

}
