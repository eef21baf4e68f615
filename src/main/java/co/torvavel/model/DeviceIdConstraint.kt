/*
 * Serializable device id constraint whose exact value defaults to null when omitted.
 */
package co.torvavel.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceIdConstraint(
    val exact: String? = null,
)
