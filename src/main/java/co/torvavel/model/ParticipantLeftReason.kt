/*
 * Two departure causes, decoded from an event's leftReason by name.
 */
package co.torvavel.model

import kotlinx.serialization.Serializable

/** Why a participant left the call. */
@Serializable
enum class ParticipantLeftReason {
    leftCall,
    hidden,
}
