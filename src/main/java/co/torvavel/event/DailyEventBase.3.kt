package co.torvavel.event

import co.torvavel.model.Participant
import co.torvavel.model.ParticipantId
import co.torvavel.settings.subscription.SubscriptionSettings
import co.torvavel.util.PeerIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The JSON "action" field selects the subclass by SerialName, so renaming a SerialName stops that
 * event from decoding.
 */
@Serializable
@JsonClassDiscriminator("action")
sealed class DailyEventBase {
    abstract fun visit(visitor: DailyEventVisitor)

    /**
     * A missing participant field decodes to null, which the visitor receives as is.
     */
    @Serializable
    @SerialName("active-speaker-changed")
    data class ActiveSpeakerChanged(val participant: Participant? = null) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onActiveSpeakerChanged(participant)
        }
    }

    @Serializable
    @SerialName("error")
    data class Error(val message: String) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onError(message)
        }
    }

    /**
     * Map keys are ParticipantId values encoded with PeerIdSerializer.
     */
    @Serializable
    @SerialName("subscriptions-updated")
    data class SubscriptionsUpdated(val subscriptions: Map<@Serializable(with = PeerIdSerializer::class) ParticipantId, SubscriptionSettings>) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onSubscriptionsUpdated(subscriptions)
        }
    }
}
