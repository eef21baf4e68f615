package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * The publishing settings of screen video.
 *
 * @property isPublishing Whether it is published.
 * @property sendSettings How it is sent.
 */
@Serializable
data class ScreenVideoPublishingSettings(
    val isPublishing: Boolean,
    val sendSettings: VideoSendSettings,
)
