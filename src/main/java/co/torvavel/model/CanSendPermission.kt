/*
 * Lists six sendable media kinds, decoded from their exact camel-case names.
 */
package co.torvavel.model

import kotlinx.serialization.Serializable

/** A kind of media a participant may send. */
@Serializable
enum class CanSendPermission {
    camera,
    microphone,
    screenVideo,
    screenAudio,
    customVideo,
    customAudio,
}
