package co.torvavel.event

import co.torvavel.model.ParticipantId
import co.torvavel.settings.subscription.MediaSubscriptionSettings
import co.torvavel.settings.subscription.SubscriptionProfile
import co.torvavel.util.PeerIdSerializer
import co.torvavel.util.ProfileSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/** The base class of serializable events, told apart by their "action" field. */
@Serializable
@JsonClassDiscriminator("action")
internal abstract class DailyEventBase {

  /** A visit() implementation applying the visitor's callback to the event. */
  abstract fun visit(visitor: DailyEventVisitor)

  /** Event indicating current audioLevel data for remote participants. */
  @SerialName("remote-participants-audio-level")
  @Serializable
  data class RemoteParticipantsAudioLevel(
    val participantsAudioLevel: Map<@Serializable(using = PeerIdSerializer::class) ParticipantId, Float>
  ) : DailyEventBase() {
    override fun visit(visitor: DailyEventVisitor) {
      // Keys were decoded from peer ids by PeerIdSerializer, so the callback receives
      // ParticipantId keys; an empty map is passed on as-is.
      visitor.onRemoteParticipantsAudioLevel(participantsAudioLevel)
    }
  }

  /** Event indicating current audioLevel data for the local user. */
  @SerialName("local-audio-level")
  @Serializable
  data class LocalAudioLevel(val audioLevel: Float) : DailyEventBase() {
    /**
     * Picked after the "action" value matched "local-audio-level"; this dispatches to the matching
     * callback only.
     */
    override fun visit(visitor: DailyEventVisitor) {
      visitor.onLocalAudioLevel(audioLevel)
    }
  }

  /**
   * Event carrying the updated subscription profiles.
   */
  @SerialName("subscription-profiles-updated")
  @Serializable
  data class SubscriptionProfilesUpdated(
          val profiles: Map<@Serializable(
                  using = ProfileSerializer::class
          ) SubscriptionProfile, MediaSubscriptionSettings>
  ) : DailyEventBase() {
    override fun visit(visitor: DailyEventVisitor) {
      // Keys were decoded by ProfileSerializer; every profile decoded from the event reaches the
      // callback with its settings.
      visitor.onSubscriptionProfilesUpdated(profiles)
    }
  }
}
