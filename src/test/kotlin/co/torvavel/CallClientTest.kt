/*
 * Exercises CallClient end to end under Robolectric, against an engine built from fixed JSON
 * strings. The shared strings describe one local and one remote participant and full input,
 * publishing, device and subscription snapshots. engine() feeds these in, and the tests push
 * events through engine.sendEvent, which reaches the client's callback. The checks cover the
 * initial reads, the delivery of every event kind in order with its decoded fields, how the state
 * follows joins and call-state changes, and failures on JSON that lacks a required key.
 */
package co.torvavel

import co.torvavel.engine.NativeCallEngine
import co.torvavel.event.DailyEventVisitor
import co.torvavel.model.AvailableDevices
import co.torvavel.model.CallConfiguration
import co.torvavel.model.CallState
import co.torvavel.model.Info
import co.torvavel.model.NetworkStats
import co.torvavel.model.Participant
import co.torvavel.model.ParticipantCounts
import co.torvavel.model.ParticipantId
import co.torvavel.model.ParticipantLeftReason
import co.torvavel.model.Participants
import co.torvavel.model.RequestError
import co.torvavel.model.RequestId
import co.torvavel.model.customtrack.CustomTrackName
import co.torvavel.model.livestream.LiveStreamStatus
import co.torvavel.model.recording.RecordingStatus
import co.torvavel.model.streaming.StreamId
import co.torvavel.model.transcription.TranscriptionMessageData
import co.torvavel.model.transcription.TranscriptionStatus
import co.torvavel.settings.FacingMode
import co.torvavel.settings.InputSettings
import co.torvavel.settings.PublishingSettings
import co.torvavel.settings.subscription.MediaSubscriptionSettings
import co.torvavel.settings.subscription.Subscribed
import co.torvavel.settings.subscription.SubscriptionProfile
import co.torvavel.settings.subscription.SubscriptionSettings
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric so that Android classes such as org.json.JSONException work in a JVM
 * test.
 */
@RunWith(RobolectricTestRunner::class)
class CallClientTest {
    /**
     * p1 is the local participant and p2 a remote one; neither has a media key, so both decode
     * with media null.
     */
    private val local = """{"id":"p1","info":{"isLocal":true}}"""
    private val remote = """{"id":"p2","info":{"isLocal":false}}"""
    /**
     * Shared by camera, custom video and screen video publishing, so a bad field here would break
     * all three decodes.
     */
    private val sendSettings =
        """{"maxQuality":"high","encodings":{"low":{"maxBitrate":80000,"maxFramerate":10,"scaleResolutionDownBy":4}},"preferredCodec":"vp8"}"""
    /**
     * The custom video key board becomes CustomTrackName("board"), and facingMode ideal "user"
     * becomes FacingMode.user; the first test checks both.
     */
    private val inputs = """{"camera":{"isEnabled":true,"settings":{"facingMode":{"ideal":"user"}}},
        "microphone":{"isEnabled":true,"settings":{}},
        "customVideo":{"board":{"isEnabled":true,"settings":{"customTrack":{"id":"t1"}}}},"customAudio":{},
        "screenVideo":{"isEnabled":false}}"""
    /**
     * The board custom video is not published, which the first test reads back as false.
     */
    private val publishing = """{"camera":{"isPublishing":true,"sendSettings":$sendSettings},
        "microphone":{"isPublishing":true},"customVideo":{"board":{"isPublishing":false,"sendSettings":$sendSettings}},
        "customAudio":{},"screenVideo":{"isPublishing":false,"sendSettings":$sendSettings}}"""
    /**
     * Every device list is empty, so availableDevices().audio starts as an empty list.
     */
    private val devices = """{"camera":[],"microphone":[],"speaker":[],"audio":[]}"""
    /**
     * Reused as the base profile, as p2's subscriptions and in the profiles event; its two states
     * read back as Subscribed and Unsubscribed.
     */
    private val mediaSubscriptions =
        """{"microphone":{"subscriptionState":"subscribed"},"screenAudio":{"subscriptionState":"unsubscribed"},"customAudio":{}}"""

    /**
     * The arguments follow the order inputs, publishing, devices, participants, subscription
     * profiles, network stats, and the string "null" makes networkStats() start null. A test can
     * pass its own participants string to make that read fail.
     */
    private fun engine(participants: String = """{"local":$local,"all":{"p1":$local}}""") =
        NativeCallEngine(inputs, publishing, devices, participants, """{"base":$mediaSubscriptions}""", "null")

    /** Writes down every call it gets, with its arguments. */
    private class RecordingVisitor : DailyEventVisitor {
        val calls = mutableListOf<String>()
        // Formats a call as its name plus the argument list's toString; for example
        // record("error", "boom") gives error[boom], and several arguments are joined with ", ".
        private fun record(name: String, vararg args: Any?) { calls += "$name${args.toList()}" }
        override fun onParticipantJoined(participant: Participant) = record("joined", participant)
        override fun onParticipantUpdated(participant: Participant) = record("updated", participant)
        override fun onParticipantLeft(participant: Participant, leftReason: ParticipantLeftReason) = record("left", participant, leftReason)
        override fun onCallStateUpdated(state: CallState, callConfiguration: CallConfiguration?) = record("callState", state, callConfiguration)
        override fun onInputsUpdated(inputs: InputSettings) = record("inputs", inputs)
        override fun onPublishingUpdated(publishing: PublishingSettings) = record("publishing", publishing)
        override fun onActiveSpeakerChanged(participant: Participant?) = record("activeSpeaker", participant)
        override fun onError(message: String) = record("error", message)
        override fun onSubscriptionsUpdated(subscriptions: Map<ParticipantId, SubscriptionSettings>) = record("subscriptions", subscriptions)
        override fun onRemoteParticipantsAudioLevel(participantsAudioLevel: Map<ParticipantId, Float>) = record("remoteLevel", participantsAudioLevel)
        override fun onLocalAudioLevel(audioLevel: Float) = record("localLevel", audioLevel)
        override fun onSubscriptionProfilesUpdated(profiles: Map<SubscriptionProfile, MediaSubscriptionSettings>) = record("profiles", profiles)
        override fun onRequestCompleted(requestId: RequestId, requestError: RequestError?, requestSuccess: JsonElement?) = record("request", requestId, requestError, requestSuccess)
        override fun onAvailableDevicesUpdated(availableDevices: AvailableDevices) = record("devices", availableDevices)
        override fun onAppMessage(msgData: JsonElement?, from: String) = record("appMessage", msgData, from)
        override fun onParticipantCountsUpdated(participantCounts: ParticipantCounts) = record("counts", participantCounts)
        override fun onNetworkStatsUpdated(networkStats: NetworkStats) = record("networkStats", networkStats)
        override fun onRecordingStarted(status: RecordingStatus) = record("recordingStarted", status)
        override fun onRecordingStopped(streamId: StreamId) = record("recordingStopped", streamId)
        override fun onRecordingError(streamId: StreamId, message: String) = record("recordingError", streamId, message)
        override fun onLiveStreamStarted(status: LiveStreamStatus) = record("liveStarted", status)
        override fun onLiveStreamStopped(streamId: StreamId) = record("liveStopped", streamId)
        override fun onLiveStreamError(streamId: StreamId, message: String) = record("liveError", streamId, message)
        override fun onLiveStreamWarning(streamId: StreamId, message: String) = record("liveWarning", streamId, message)
        override fun onTranscriptionStarted(status: TranscriptionStatus) = record("transcriptionStarted", status)
        override fun onTranscriptionStopped(updatedBy: ParticipantId?, stoppedByError: Boolean) = record("transcriptionStopped", updatedBy, stoppedByError)
        override fun onTranscriptionMessage(transcriptionMessage: TranscriptionMessageData) = record("transcriptionMessage", transcriptionMessage)
        override fun onTranscriptionError(message: String) = record("transcriptionError", message)
    }

    @Test
    fun startsOnTheEngineAndReadsTheCallsStateBack() {
        // An empty anonymous visitor is enough here because every visitor method has a default
        // body.
        val client = CallClient(engine(), object : DailyEventVisitor {})
        // Built by hand to match the local participant JSON, so the equality check covers the
        // whole decoded value.
        val p1 = Participant(ParticipantId("p1"), Info(isLocal = true))

        assertEquals(Participants(p1, mapOf(p1.id to p1)), client.participants())
        assertEquals(FacingMode.user, client.inputs().camera.settings.facingMode?.ideal)
        assertEquals(setOf(CustomTrackName("board")), client.inputs().customVideo.keys)
        assertEquals(false, client.publishing().customVideo[CustomTrackName("board")]?.isPublishing)
        // Subscribed() compares equal to the decoded state because SubscriptionState equality goes
        // by class.
        assertEquals(Subscribed(), client.subscriptionProfiles()[SubscriptionProfile("base")]?.microphone?.subscriptionState)
        assertEquals(emptyList<Any>(), client.availableDevices().audio)
        // Decoded from the literal null through the nullable serializer.
        assertNull(client.networkStats())
        // No call-state event has arrived yet, so the state is still the first stage.
        assertEquals(CallState.initialized, client.callState())
    }

    @Test
    fun handsEveryEventToTheVisitorWithItsFields() {
        val visitor = RecordingVisitor()
        val engine = engine()
        val client = CallClient(engine, visitor)
        // Expected strings come from data-class toString, with media=null because the remote JSON
        // has no media key.
        val p2 = "Participant(id=ParticipantId(id=p2), info=Info(isLocal=false), media=null)"
        // The updated event adds camera track t2 and no microphone, so its expected string swaps
        // media=null for this text.
        val media = "media=Media(camera=MediaStreamTrack(id=t2), microphone=null)"
        // The expected print of mediaSubscriptions; the subscriptions entry reuses it with the
        // class name swapped, since SubscriptionSettings has the same fields.
        val subs = "MediaSubscriptionSettings(microphone=AudioSubscriptionSettings(subscriptionState=Subscribed), " +
            "screenAudio=AudioSubscriptionSettings(subscriptionState=Unsubscribed), customAudio={})"
        // Each pair holds the event JSON that follows the action key, starting with the action's
        // value, and the line the visitor must record. The inputs and publishing lines are built
        // by decoding the same JSON, so they need not spell out the nested output.
        val events = listOf(
            """"participant-joined","participant":$remote""" to "joined[$p2]",
            """"participant-updated","participant":{"id":"p2","info":{"isLocal":false},"media":{"camera":{"id":"t2"}}}""" to
                "updated[${p2.replace("media=null", media)}]",
            """"participant-left","participant":$remote,"leftReason":"hidden"""" to "left[$p2, hidden]",
            """"call-state-updated","state":"joined","callConfiguration":{"roomUrl":"https://call.test/r"}""" to
                "callState[joined, CallConfiguration(roomUrl=https://call.test/r)]",
            """"inputs-updated","inputs":$inputs""" to "inputs[${Json.decodeFromString<InputSettings>(inputs)}]",
            """"publishing-updated","publishing":$publishing""" to "publishing[${Json.decodeFromString<PublishingSettings>(publishing)}]",
            """"active-speaker-changed","participant":$remote""" to "activeSpeaker[$p2]",
            """"error","message":"boom"""" to "error[boom]",
            """"subscriptions-updated","subscriptions":{"p2":$mediaSubscriptions}""" to
                "subscriptions[{ParticipantId(id=p2)=${subs.replace("MediaSubscriptionSettings", "SubscriptionSettings")}}]",
            """"remote-participants-audio-level","participantsAudioLevel":{"p2":0.5}""" to "remoteLevel[{ParticipantId(id=p2)=0.5}]",
            """"local-audio-level","audioLevel":0.25""" to "localLevel[0.25]",
            """"subscription-profiles-updated","profiles":{"base":$mediaSubscriptions}""" to
                "profiles[{SubscriptionProfile(name=base)=$subs}]",
            """"request-completed","requestId":{"id":7},"requestError":{"message":"denied"}""" to
                "request[RequestId(id=7), RequestError(message=denied), null]",
            """"available-devices-updated","availableDevices":{"camera":[],"microphone":[],"speaker":[],"audio":[{"deviceId":"wired","groupId":"g","kind":"audio","label":"Jack"}]}""" to
                "devices[AvailableDevices(camera=[], microphone=[], speaker=[], audio=[MediaDeviceInfo(deviceId=wired, groupId=g, kind=audio, label=Jack)])]",
            """"app-message","msgData":{"text":"hi"},"from":"p2"""" to """appMessage[{"text":"hi"}, p2]""",
            """"participant-counts-updated","present":3,"hidden":1""" to "counts[ParticipantCounts(present=3, hidden=1)]",
            """"network-stats-updated","stats":{"latest":{"receiveBitsPerSecond":1000.0},"worstVideoRecvPacketLoss":0.5},"quality":80,"threshold":"good","previousThreshold":"low"""" to
                "networkStats[NetworkStats(stats=DetailedNetworkStats(latest=LatestStats(receiveBitsPerSecond=1000.0, sendBitsPerSecond=null), " +
                "worstVideoReceivePacketLoss=0.5, worstVideoSendPacketLoss=null), quality=80, threshold=good, previousThreshold=low)]",
            """"recording-started","status":{"streamId":"s1"}""" to "recordingStarted[RecordingStatus(streamId=StreamId(id=s1))]",
            """"recording-stopped","streamId":"s1"""" to "recordingStopped[StreamId(id=s1)]",
            """"recording-error","streamId":"s1","message":"disk"""" to "recordingError[StreamId(id=s1), disk]",
            """"live-stream-started","status":{"startedBy":"p2","layout":{"preset":"grid"},"streamId":"s2"}""" to
                "liveStarted[LiveStreamStatus(startedBy=ParticipantId(id=p2), layout=StreamingLayout(preset=grid), streamId=StreamId(id=s2))]",
            """"live-stream-stopped","streamId":"s2"""" to "liveStopped[StreamId(id=s2)]",
            """"live-stream-error","streamId":"s2","message":"down"""" to "liveError[StreamId(id=s2), down]",
            """"live-stream-warning","streamId":"s2","message":"slow"""" to "liveWarning[StreamId(id=s2), slow]",
            """"transcription-started","status":{"startedBy":"p2"}""" to "transcriptionStarted[TranscriptionStatus(startedBy=ParticipantId(id=p2))]",
            """"transcription-stopped","updatedBy":"p2","stoppedByError":true""" to "transcriptionStopped[ParticipantId(id=p2), true]",
            """"transcription-message","participantId":"p2","text":"hello","timestamp":"10:00","rawResponse":{"confidence":0.9}""" to
                "transcriptionMessage[TranscriptionMessageData(participantId=ParticipantId(id=p2), text=hello, timestamp=10:00, " +
                "rawResponse={confidence=DailyJsonElement(element=0.9)})]",
            """"transcription-error","message":"quota"""" to "transcriptionError[quota]",
        )

        // Wraps each entry as {"action":...}, e.g. {"action":"error","message":"boom"}; the check
        // follows at once, so it relies on the callback running before sendEvent returns.
        events.forEach { (fields, _) -> engine.sendEvent("""{"action":$fields}""") }

        // Expects exactly one record per event in sending order, so none may be dropped, repeated
        // or reordered. The stats key worstVideoRecvPacketLoss lands in
        // worstVideoReceivePacketLoss, and the absent sendBitsPerSecond prints null. App data
        // prints as compact JSON, and rawResponse values print wrapped in DailyJsonElement.
        assertEquals(events.map { it.second }, visitor.calls)
        // The counts event reached the client's state as well, so the getter reports the last
        // counts sent: present 3 and hidden 1.
        assertEquals(ParticipantCounts(present = 3, hidden = 1), client.participantCounts())
    }

    @Test
    fun keepsTheLocalParticipantAndCallConfigurationAsTheCallGoesOn() {
        val engine = engine()
        val client = CallClient(engine, object : DailyEventVisitor {})
        // A snapshot taken before any event; the first assertion below shows that later events
        // leave it unchanged.
        val before = client.participants()

        engine.sendEvent("""{"action":"participant-joined","participant":$remote}""")
        // A second participant marked local, p1b, takes over as local, and p1 drops out of all,
        // leaving p1b and p2.
        engine.sendEvent("""{"action":"participant-joined","participant":{"id":"p1b","info":{"isLocal":true}}}""")
        assertEquals(setOf("p1"), before.all.keys.map { it.id }.toSet())
        assertEquals(setOf("p1b", "p2"), client.participants().all.keys.map { it.id }.toSet())
        assertEquals("p1b", client.participants().local.id.id)

        engine.sendEvent("""{"action":"call-state-updated","state":"joined","callConfiguration":{"roomUrl":"https://call.test/r"}}""")
        // A leaving update with a null configuration keeps the configuration set by joined.
        engine.sendEvent("""{"action":"call-state-updated","state":"leaving","callConfiguration":null}""")
        assertEquals(CallConfiguration("https://call.test/r"), client.callConfiguration())

        // Reaching left clears the configuration and drops remote p2, keeping only the local p1b.
        engine.sendEvent("""{"action":"call-state-updated","state":"left","callConfiguration":null}""")
        assertEquals(CallState.left, client.callState())
        assertNull(client.callConfiguration())
        assertEquals(setOf("p1b"), client.participants().all.keys.map { it.id }.toSet())
    }

    @Test
    fun creatingTheClientThrowsWhenAReadDoesNotDecode() {
        // A participants string without the required all key fails to decode during construction,
        // and read turns that failure into JSONException.
        assertThrows(JSONException::class.java) {
            CallClient(engine(participants = """{"local":$local}"""), object : DailyEventVisitor {})
        }
    }

    @Test
    fun anEventMissingARequiredKeyReachesNoOne() {
        val visitor = RecordingVisitor()
        val engine = engine()
        CallClient(engine, visitor)

        assertThrows(SerializationException::class.java) {
            // The app-message lacks the required from key, so decoding throws out of sendEvent
            // before the state or the visitor is called.
            engine.sendEvent("""{"action":"app-message","msgData":{"text":"hi"}}""")
        }
        // Confirms the visitor recorded nothing for the failed event.
        assertTrue(visitor.calls.isEmpty())
    }
}
