/*
 * Camera directions; input JSON such as "user" maps to user.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

/** The direction a camera faces. */
@Serializable
enum class FacingMode {
    user,
    environment,
}
