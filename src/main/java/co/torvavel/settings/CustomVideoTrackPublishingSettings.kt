package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * The publishing settings of a custom video track.
 *
 * @property isPublishing Whether it is published.
 * @property sendSettings How it is sent.
 */
@Serializable
data class CustomVideoTrackPublishingSettings(
    val isPublishing: Boolean,
    val sendSettings: VideoSendSettings,
)
