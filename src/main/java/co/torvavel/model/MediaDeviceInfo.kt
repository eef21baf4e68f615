package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * This represents a media device.
 *
 * @property deviceId An ID for the device.
 * @property groupId A group ID for the device.
 * @property kind The kind of device.
 * @property label A label describing the device.
 */
@Serializable
data class MediaDeviceInfo(
    val deviceId: String,
    val groupId: String,
    val kind: String,
    val label: String,
)
