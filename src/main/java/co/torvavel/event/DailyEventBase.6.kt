package co.torvavel.event

import co.torvavel.model.ParticipantCounts
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement

// Events are told apart in JSON by their "action" field.
private const val DISCRIMINATOR = "action"

@Serializable
@JsonClassDiscriminator(DISCRIMINATOR)
internal sealed class DailyEventBase {

    /**
     * A missing msgData decodes as null, but a missing "from" makes decoding fail.
     */
    @Serializable
    @SerialName("app-message")
    data class AppMessage(val msgData: JsonElement? = null, val from: String) :
        DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onAppMessage(msgData, from)
        }
    }

    @Serializable
    @SerialName("participant-counts-updated")
    data class ParticipantCountsUpdated(
        @SerialName("hidden")
        var hiddenParticipants: Int,
        @SerialName("present")
        var presentParticipants: Int
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // ParticipantCounts takes present before hidden, the reverse of this class's field
            // order, so swapping the arguments would silently exchange the two counts.
            visitor.onParticipantCountsUpdated(
                ParticipantCounts(
                    presentParticipants,
                    hiddenParticipants
                )
            )
        }
    }

    abstract fun visit(visitor: DailyEventVisitor)
}
