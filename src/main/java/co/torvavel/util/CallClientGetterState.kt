/*
 * Keeps a local, event-driven copy of the call client's state, so getters can read it without
 * querying the native side again. The constructor takes an initial snapshot from the client's
 * native accessors. Each DailyEventVisitor callback then overwrites the matching field with the
 * value carried by the event. Participants are held in a mutable map keyed by id, plus a separate
 * reference to the local participant, and the join, update, leave and call-state handlers keep the
 * two consistent. Reads go through the public fields or through participants(), which hands out a
 * copy of the map.
 */
package co.torvavel.util

import android.util.Log

import co.torvavel.CallClient
import co.torvavel.event.DailyEventVisitor
import co.torvavel.model.AvailableDevices
import co.torvavel.model.CallConfiguration
import co.torvavel.model.CallState
import co.torvavel.model.NetworkStats
import co.torvavel.model.Participant
import co.torvavel.model.ParticipantCounts
import co.torvavel.model.ParticipantId
import co.torvavel.model.ParticipantLeftReason
import co.torvavel.model.Participants
import co.torvavel.settings.InputSettings
import co.torvavel.settings.PublishingSettings
import co.torvavel.settings.subscription.MediaSubscriptionSettings
import co.torvavel.settings.subscription.SubscriptionProfile
import co.torvavel.settings.subscription.SubscriptionSettings

import org.json.JSONException

private const val TAG = "CallClientGetterState"

/**
 * Any JSONException from the native snapshot calls propagates out of construction, so no partly
 * built instance is returned.
 */
internal class CallClientGetterState @Throws(JSONException::class) constructor(callClient: CallClient) : DailyEventVisitor {
    var inputs: InputSettings = callClient.inputsNative()

    var publishing: PublishingSettings = callClient.publishingNative()

    var availableDevices: AvailableDevices = callClient.availableDevicesNative()

    /**
     * Also stored in participantsById under its own id; the handlers below replace both together
     * when the local id changes.
     */
    private var localParticipant: Participant

    private val participantsById: MutableMap<ParticipantId, Participant>

    var activeSpeaker: Participant? = null

    var subscriptions: Map<ParticipantId, SubscriptionSettings> = mapOf()

    var subscriptionProfiles: Map<SubscriptionProfile, MediaSubscriptionSettings>

    var participantCounts: ParticipantCounts = ParticipantCounts(0, 0)

    var localAudioLevel: Float = 0F

    var participantsAudioLevel: Map<ParticipantId, Float> = mapOf()

    var networkStats: NetworkStats?

    var callState: CallState = CallState.initialized

    var callConfiguration: CallConfiguration? = null

    /**
     * Runs after the property initializers above, so inputs, publishing and available devices are
     * read before participants, subscription profiles and network stats.
     */
    init {
        participantsById = HashMap()
        val participants = callClient.participantsNative()
        participantsById.putAll(participants.all)
        localParticipant = participants.local

        subscriptionProfiles = callClient.subscriptionProfilesNative()

        networkStats = callClient.getNetworkStatsNative()
    }

    /**
     * Copies the map, so callers cannot change the cached participants and later events do not
     * alter a map already handed out.
     */
    fun participants(): Participants =
        Participants(localParticipant, HashMap(participantsById))

    override fun onInputsUpdated(newInputs: InputSettings) {
        inputs = newInputs
    }

    override fun onPublishingUpdated(newPublishing: PublishingSettings) {
        publishing = newPublishing
    }

    override fun onAvailableDevicesUpdated(newAvailableDevices: AvailableDevices) {
        availableDevices = newAvailableDevices
    }

    override fun onSubscriptionProfilesUpdated(newSubscriptionProfiles: Map<SubscriptionProfile, MediaSubscriptionSettings>) {
        subscriptionProfiles = newSubscriptionProfiles
    }

    override fun onParticipantJoined(participant: Participant) {
        // When the local id changes, for example from A to B with the map {A, X}, the old entry is
        // dropped and the map becomes {X, B}.
        if (participant.info.isLocal && participant.id != localParticipant.id) {
            Log.i(TAG, "onParticipantJoined: Local participant ID changed to ${participant.id}")

            participantsById.remove(localParticipant.id)
            participantsById[participant.id] = participant
        } else if (participantsById.put(participant.id, participant) != null && !participant.info.isLocal) {
            Log.e(TAG, "Got onParticipantJoined for existing participant ${participant.id}")
        }

        if (participant.info.isLocal) {
            localParticipant = participant
        }
    }

    override fun onParticipantUpdated(participant: Participant) {
        if (participant.info.isLocal && participant.id != localParticipant.id) {
            Log.i(TAG, "onParticipantUpdated: Local participant ID changed to ${participant.id}")

            participantsById.remove(localParticipant.id)
            participantsById[participant.id] = participant
        } else if (participantsById.put(participant.id, participant) == null) {
            Log.e(TAG, "Got onParticipantUpdated for non-existent participant ${participant.id}")
        }

        if (participant.info.isLocal) {
            localParticipant = participant
        }
    }

    override fun onParticipantLeft(participant: Participant, leftReason: ParticipantLeftReason) {
        // Removing an unknown id changes nothing and only logs an error; leftReason is not used
        // here.
        if (participantsById.remove(participant.id) == null) {
            Log.e(TAG, "Got onParticipantLeft for non-existent participant ${participant.id}")
        }
    }

    override fun onActiveSpeakerChanged(newActiveSpeaker: Participant?) {
        activeSpeaker = newActiveSpeaker
    }

    override fun onSubscriptionsUpdated(newSubscriptions: Map<ParticipantId, SubscriptionSettings>) {
        subscriptions = newSubscriptions
    }

    override fun onParticipantCountsUpdated(newParticipantCounts: ParticipantCounts) {
        participantCounts = newParticipantCounts
    }

    override fun onLocalAudioLevel(newLocalAudioLevel: Float) {
        localAudioLevel = newLocalAudioLevel
    }

    override fun onRemoteParticipantsAudioLevel(newParticipantsAudioLevel: Map<ParticipantId, Float>) {
        participantsAudioLevel = newParticipantsAudioLevel
    }

    override fun onNetworkStatsUpdated(newNetworkStats: NetworkStats) {
        networkStats = newNetworkStats
    }

    override fun onCallStateUpdated(newCallState: CallState, callConfiguration: CallConfiguration?) {
        callState = newCallState

        when (newCallState) {
            CallState.left -> {
                // Keep only the local participant once the call is left
                participantsById.clear()
                // Reinserting the entry under localParticipant.id keeps the local participant in
                // participants() after leaving, and the stored configuration is cleared along with
                // it.
                participantsById[localParticipant.id] = localParticipant
                this.callConfiguration = null
            }
            // Only joined sets the configuration; any state other than left or joined keeps
            // whatever was stored before.
            CallState.joined -> {
                this.callConfiguration = callConfiguration
            }
            else -> { /** Do nothing */ }
        }
    }
}
