// A plain stand-in for the native call engine, which can't be had here: it answers each state read
// with the JSON text that its creator gave it, and hands each event's JSON that it is told to send
// to its client's callback, as the native engine's callback would. It joins no call.
package co.torvavel.engine

/**
 * Stand-in for the native call engine.
 *
 * @property inputs JSON of the input settings.
 * @property publishing JSON of the publishing settings.
 * @property availableDevices JSON of the available devices.
 * @property participants JSON of the participants: the local one and all, keyed by id.
 * @property subscriptionProfiles JSON of the subscription profiles, keyed by name.
 * @property networkStats JSON of the network stats, or null.
 */
class NativeCallEngine(
    val inputs: String,
    val publishing: String,
    val availableDevices: String,
    val participants: String,
    val subscriptionProfiles: String,
    val networkStats: String,
) {
    private var eventCallback: (String) -> Unit = {}

    /** Registers the callback that takes each event's JSON. */
    fun setEventCallback(callback: (String) -> Unit) {
        eventCallback = callback
    }

    /** Hands [json], one event, to the registered callback. */
    fun sendEvent(json: String) = eventCallback(json)
}
