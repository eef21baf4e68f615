package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * The publishing settings of the camera.
 *
 * @property isPublishing Whether it is published.
 * @property sendSettings How it is sent.
 */
@Serializable
data class CameraPublishingSettings(
    val isPublishing: Boolean,
    val sendSettings: VideoSendSettings,
)
