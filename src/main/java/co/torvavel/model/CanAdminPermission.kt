/*
 * Lists administrable call areas, each decoded from its exact constant name.
 */
package co.torvavel.model

import kotlinx.serialization.Serializable

/** A part of the call a participant may administer. */
@Serializable
enum class CanAdminPermission {
    participants,
    streaming,
    transcription,
}
