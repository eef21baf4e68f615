package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * The publishing settings of a custom audio track.
 *
 * @property isPublishing Whether it is published.
 */
@Serializable
data class CustomAudioTrackPublishingSettings(
    val isPublishing: Boolean,
)
