/*
 * Serializable audio constraint whose device-id constraint is optional and null by default.
 */
package co.torvavel.model

import kotlinx.serialization.Serializable

@Serializable data class AudioConstraints(val deviceId: DeviceIdConstraint? = null)
