/*
 * Lists a call's lifecycle stages, decoded from their exact lowercase names.
 */
package co.torvavel.model

import kotlinx.serialization.Serializable

/** The state of the call. */
@Serializable
enum class CallState {
    initialized,
    joining,
    joined,
    leaving,
    left,
}
