/*
 * Defines the callback surface for call events: CallClient decodes each engine event into an
 * object whose visit calls the method matching the event's action, with the event's decoded fields
 * as arguments. Because every method has an empty default body, an anonymous object with no
 * overrides is a valid do-nothing visitor, and a method added here leaves existing implementations
 * compiling.
 */
package co.torvavel.event

import co.torvavel.model.AvailableDevices
import co.torvavel.model.CallConfiguration
import co.torvavel.model.CallState
import co.torvavel.model.NetworkStats
import co.torvavel.model.Participant
import co.torvavel.model.ParticipantCounts
import co.torvavel.model.ParticipantId
import co.torvavel.model.ParticipantLeftReason
import co.torvavel.model.RequestError
import co.torvavel.model.RequestId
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
import kotlinx.serialization.json.JsonElement

/**
 * Receives every call event, one method an event. Each method does nothing by default, so an
 * implementation overrides only the events it uses.
 */
interface DailyEventVisitor {
    fun onParticipantJoined(participant: Participant) {}

    fun onParticipantUpdated(participant: Participant) {}

    /**
     * leftReason is leftCall or hidden, decoded by name from the event's own key.
     */
    fun onParticipantLeft(participant: Participant, leftReason: ParticipantLeftReason) {}

    /**
     * callConfiguration may be null in the same event that sets the state, for example while
     * leaving.
     */
    fun onCallStateUpdated(state: CallState, callConfiguration: CallConfiguration?) {}

    fun onInputsUpdated(inputs: InputSettings) {}

    fun onPublishingUpdated(publishing: PublishingSettings) {}

    fun onActiveSpeakerChanged(participant: Participant?) {}

    fun onError(message: String) {}

    fun onSubscriptionsUpdated(subscriptions: Map<ParticipantId, SubscriptionSettings>) {}

    fun onRemoteParticipantsAudioLevel(participantsAudioLevel: Map<ParticipantId, Float>) {}

    fun onLocalAudioLevel(audioLevel: Float) {}

    fun onSubscriptionProfilesUpdated(profiles: Map<SubscriptionProfile, MediaSubscriptionSettings>) {}

    /**
     * requestError and requestSuccess are both nullable, so a failed request can arrive with an
     * error and a null success value.
     */
    fun onRequestCompleted(requestId: RequestId, requestError: RequestError?, requestSuccess: JsonElement?) {}

    fun onAvailableDevicesUpdated(availableDevices: AvailableDevices) {}

    /**
     * msgData stays raw, undecoded JSON, and from is the sender's id as a plain string rather than
     * a ParticipantId.
     */
    fun onAppMessage(msgData: JsonElement?, from: String) {}

    fun onParticipantCountsUpdated(participantCounts: ParticipantCounts) {}

    fun onNetworkStatsUpdated(networkStats: NetworkStats) {}

    fun onRecordingStarted(status: RecordingStatus) {}

    fun onRecordingStopped(streamId: StreamId) {}

    fun onRecordingError(streamId: StreamId, message: String) {}

    fun onLiveStreamStarted(status: LiveStreamStatus) {}

    fun onLiveStreamStopped(streamId: StreamId) {}

    fun onLiveStreamError(streamId: StreamId, message: String) {}

    fun onLiveStreamWarning(streamId: StreamId, message: String) {}

    fun onTranscriptionStarted(status: TranscriptionStatus) {}

    /**
     * updatedBy may be null; stoppedByError separates a stop caused by a failure from a normal
     * one.
     */
    fun onTranscriptionStopped(updatedBy: ParticipantId?, stoppedByError: Boolean) {}

    fun onTranscriptionMessage(transcriptionMessage: TranscriptionMessageData) {}

    fun onTranscriptionError(message: String) {}
}
