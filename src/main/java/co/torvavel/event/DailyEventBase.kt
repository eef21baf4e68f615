package co.torvavel.event

import co.torvavel.model.AvailableDevices
import co.torvavel.model.CallConfiguration
import co.torvavel.model.CallState
import co.torvavel.model.DailyJsonElement
import co.torvavel.model.DailyJsonElementSerializer
import co.torvavel.model.DetailedNetworkStats
import co.torvavel.model.NetworkStats
import co.torvavel.model.Participant
import co.torvavel.model.ParticipantCounts
import co.torvavel.model.ParticipantId
import co.torvavel.model.ParticipantLeftReason
import co.torvavel.model.RequestError
import co.torvavel.model.RequestId
import co.torvavel.model.Threshold
import co.torvavel.model.livestream.LiveStreamStatus
import co.torvavel.model.recording.RecordingStatus
import co.torvavel.model.streaming.StreamId
import co.torvavel.model.transcription.TranscriptionMessageData
import co.torvavel.model.transcription.TranscriptionStatus
import co.torvavel.settings.InputSettings
import co.torvavel.settings.PublishingSettings
import co.torvavel.settings.subscription.MediaSubscriptionSettings
import co.torvavel.settings.subscription.SubscriptionProfile
import co.torvavel.settings.subscription.SubscriptionSettings
import co.torvavel.util.PeerIdSerializer
import co.torvavel.util.ProfileSerializer
import co.torvavel.util.StreamIdSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * The JSON "action" field selects the subclass by its SerialName, so renaming a SerialName stops
 * that event from decoding. The discriminator annotation is experimental, hence the opt-in.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("action")
internal sealed class DailyEventBase {

    /**
     * Each subclass hands its own fields to its one matching visitor callback, so a new event
     * type needs both a subclass here and a matching DailyEventVisitor method.
     */
    abstract fun visit(visitor: DailyEventVisitor)

    /**
     * JSON string transformer. On deserialization, turns any JSON element into a string primitive
     * holding that element's JSON text.
     */
    object JsonAsStringSerializer : JsonTransformingSerializer<String>(String.serializer()) {
        override fun transformDeserialize(element: JsonElement): JsonElement {
            // A JSON string keeps its quotes: "abc" becomes the text "\"abc\"". Serialization is not
            // overridden, so output is a plain string, not re-parsed JSON.
            return JsonPrimitive(element.toString())
        }
    }

    /* *************** EVENTS *************** */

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

    /**
     * Called when call state is updated.
     */
    @Serializable
    @SerialName("call-state-updated")
    data class CallStateUpdated(
        val state: CallState,
        val callConfiguration: CallConfiguration?,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) =
            visitor.onCallStateUpdated(state, callConfiguration)
    }

    /**
     * Called when the settings for inputs are updated.
     */
    @Serializable
    @SerialName("inputs-updated")
    data class InputsUpdated(val inputs: InputSettings) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) = visitor.onInputsUpdated(inputs)
    }

    /**
     * Called when the settings for outgoing media streams are updated.
     */
    @Serializable
    @SerialName("publishing-updated")
    data class PublishingUpdated(val publishing: PublishingSettings) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) = visitor.onPublishingUpdated(publishing)
    }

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

    /** Event indicating current audioLevel data for remote participants. */
    @SerialName("remote-participants-audio-level")
    @Serializable
    data class RemoteParticipantsAudioLevel(
        val participantsAudioLevel: Map<@Serializable(with = PeerIdSerializer::class) ParticipantId, Float>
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
            with = ProfileSerializer::class
        ) SubscriptionProfile, MediaSubscriptionSettings>
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // Keys were decoded by ProfileSerializer; every profile decoded from the event reaches the
            // callback with its settings.
            visitor.onSubscriptionProfilesUpdated(profiles)
        }
    }

    /**
     * Missing requestError or requestSuccess default to null and reach the visitor unchanged.
     */
    @Serializable
    @SerialName("request-completed")
    data class RequestCompleted(
        val requestId: RequestId,
        val requestError: RequestError? = null,
        val requestSuccess: JsonElement? = null
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onRequestCompleted(requestId, requestError, requestSuccess)
        }
    }

    @Serializable
    @SerialName("available-devices-updated")
    data class AvailableDevicesUpdated(
        val availableDevices: AvailableDevices
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onAvailableDevicesUpdated(availableDevices)
        }
    }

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

    /**
     * Carries updated network statistics together with the current quality
     * and threshold, and the previous threshold if one is known.
     */
    @Serializable
    @SerialName("network-stats-updated")
    internal data class NetworkStatsUpdated(
        var stats: DetailedNetworkStats,
        var quality: Int,
        var threshold: Threshold,
        var previousThreshold: Threshold? = null,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // The decoded fields are repacked into a NetworkStats for the visitor;
            // previousThreshold stays null when the payload omits it.
            visitor.onNetworkStatsUpdated(
                NetworkStats(
                    stats,
                    quality,
                    threshold,
                    previousThreshold
                )
            )
        }
    }

    @Serializable
    @SerialName("recording-started")
    internal data class RecordingStarted(
        val status: RecordingStatus,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onRecordingStarted(
                status
            )
        }
    }

    /**
     * Represents the event that is emitted when recording is stopped.
     *
     * @property streamId The id of the stream the recording stop relates to.
     */
    @Serializable
    @SerialName("recording-stopped")
    data class RecordingStopped(
        @Serializable(StreamIdSerializer::class)
        val streamId: StreamId,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // Passes only the stream id, since this event carries nothing else.
            visitor.onRecordingStopped(streamId)
        }
    }

    /**
     * Represents the event that is emitted when recording errors.
     *
     * @property streamId The id of the stream the recording error relates to.
     * @property message An error message describing the reason for the recording error.
     */
    @Serializable
    @SerialName("recording-error")
    data class RecordingError(
        @Serializable(StreamIdSerializer::class)
        val streamId: StreamId,
        val message: String,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // The message is passed through unchanged along with the stream id.
            visitor.onRecordingError(streamId, message)
        }
    }

    /**
     * Represents the event that is emitted when a live stream starts.
     *
     * @property status The updated status of the live stream.
     */
    @Serializable
    @SerialName("live-stream-started")
    data class LiveStreamStarted(
        val status: LiveStreamStatus,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // The whole status object is handed over, not its individual fields.
            visitor.onLiveStreamStarted(status)
        }
    }

    /**
     * Emitted when a live stream stops.
     *
     * @param streamId The stream ID.
     */
    @Serializable
    @SerialName("live-stream-stopped")
    data class LiveStreamStopped(@Serializable(with = StreamIdSerializer::class) val streamId: StreamId) :
        DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onLiveStreamStopped(streamId = streamId)
        }
    }

    /**
     * Emitted when a live stream error happens.
     *
     * @param streamId The stream ID.
     * @param message A message describing the error.
     */
    @Serializable
    @SerialName("live-stream-error")
    data class LiveStreamError(
        @Serializable(with = StreamIdSerializer::class) val streamId: StreamId,
        val message: String
    ) : DailyEventBase() {
        /**
         * Errors and warnings carry the same fields. Only the visitor method called here tells them
         * apart.
         */
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onLiveStreamError(streamId = streamId, message = message)
        }
    }

    /**
     * Emitted when a live stream warning happens.
     *
     * @param streamId The stream ID.
     * @param message A message describing the warning.
     */
    @Serializable
    @SerialName("live-stream-warning")
    data class LiveStreamWarning(
        @Serializable(with = StreamIdSerializer::class) val streamId: StreamId,
        val message: String
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onLiveStreamWarning(streamId = streamId, message = message)
        }
    }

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
