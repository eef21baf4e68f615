/*
 * Bridges a native call engine to Kotlin types: it decodes the engine's JSON snapshots and events
 * with kotlinx.serialization and exposes the call's current values through plain getters. At
 * construction the getter state is created first, and then onEvent is registered as the engine's
 * event callback. Each event is decoded once, and that one object is visited first by the internal
 * state and then by the caller's visitor. The public getters return whatever the getter state
 * holds. The internal Native readers instead decode the engine's current JSON on every call and
 * turn decode failures into JSONException.
 */
package co.torvavel

import co.torvavel.engine.NativeCallEngine
import co.torvavel.event.DailyEventBase
import co.torvavel.event.DailyEventVisitor
import co.torvavel.model.AvailableDevices
import co.torvavel.model.CallConfiguration
import co.torvavel.model.CallState
import co.torvavel.model.NetworkStats
import co.torvavel.model.Participant
import co.torvavel.model.ParticipantCounts
import co.torvavel.model.ParticipantId
import co.torvavel.model.Participants
import co.torvavel.settings.InputSettings
import co.torvavel.settings.PublishingSettings
import co.torvavel.settings.subscription.MediaSubscriptionSettings
import co.torvavel.settings.subscription.SubscriptionProfile
import co.torvavel.settings.subscription.SubscriptionSettings
import co.torvavel.util.CallClientGetterState
import co.torvavel.util.ProfileSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.json.JSONException

/**
 * A client of a call on the native call engine. It reads the call's state from [engine] when
 * created, and hands each event that the engine sends to its own state first, then to [visitor],
 * so that a visitor reading the client sees the event applied.
 *
 * @throws JSONException if a state read from the engine doesn't decode.
 */
class CallClient @Throws(JSONException::class) constructor(
    private val engine: NativeCallEngine,
    private val visitor: DailyEventVisitor,
) {
    /**
     * Declared above the init block, and Kotlin runs initializers in declaration order, so the
     * state exists before any event can be routed to it.
     */
    private val state = CallClientGetterState(this)

    init {
        // A bound reference to this client's onEvent, so every event the engine sends goes through
        // the decode-then-visit path below.
        engine.setEventCallback(::onEvent)
    }

    /**
     * Each Native reader reads the engine property at call time and caches nothing, so repeated
     * calls decode again.
     */
    internal fun inputsNative(): InputSettings = read(InputSettings.serializer(), engine.inputs)

    internal fun publishingNative(): PublishingSettings =
        read(PublishingSettings.serializer(), engine.publishing)

    internal fun availableDevicesNative(): AvailableDevices =
        read(AvailableDevices.serializer(), engine.availableDevices)

    internal fun participantsNative(): Participants = read(Participants.serializer(), engine.participants)

    /**
     * Keys are bare profile names read by ProfileSerializer; for example {"base":{...}} yields the
     * key SubscriptionProfile("base").
     */
    internal fun subscriptionProfilesNative(): Map<SubscriptionProfile, MediaSubscriptionSettings> =
        read(MapSerializer(ProfileSerializer, MediaSubscriptionSettings.serializer()), engine.subscriptionProfiles)

    /**
     * The nullable serializer lets the JSON literal null decode to a null result instead of
     * failing.
     */
    internal fun getNetworkStatsNative(): NetworkStats? =
        read(NetworkStats.serializer().nullable, engine.networkStats)

    /**
     * Converts only SerializationException, keeping its message and the original as the cause, so
     * the Native readers fail with one checked type; a missing required key, such as participants
     * without "all", fails this way.
     */
    private fun <T> read(serializer: KSerializer<T>, json: String): T =
        try {
            Json.decodeFromString(serializer, json)
        } catch (e: SerializationException) {
            throw JSONException(e.message, e)
        }

    /**
     * Decodes one event by its "action"; JSON that doesn't decode throws SerializationException
     * back to the engine, and neither the state nor the visitor sees it.
     */
    private fun onEvent(json: String) {
        val event = Json.decodeFromString(DailyEventBase.serializer(), json)
        // The state is updated before the visitor is called; if the state's visit throws, the
        // visitor never sees the event.
        event.visit(state)
        event.visit(visitor)
    }

    fun participants(): Participants = state.participants()

    fun inputs(): InputSettings = state.inputs

    fun publishing(): PublishingSettings = state.publishing

    fun availableDevices(): AvailableDevices = state.availableDevices

    fun activeSpeaker(): Participant? = state.activeSpeaker

    fun subscriptions(): Map<ParticipantId, SubscriptionSettings> = state.subscriptions

    fun subscriptionProfiles(): Map<SubscriptionProfile, MediaSubscriptionSettings> = state.subscriptionProfiles

    fun participantCounts(): ParticipantCounts = state.participantCounts

    fun localAudioLevel(): Float = state.localAudioLevel

    fun remoteParticipantsAudioLevel(): Map<ParticipantId, Float> = state.participantsAudioLevel

    fun networkStats(): NetworkStats? = state.networkStats

    fun callState(): CallState = state.callState

    fun callConfiguration(): CallConfiguration? = state.callConfiguration
}
