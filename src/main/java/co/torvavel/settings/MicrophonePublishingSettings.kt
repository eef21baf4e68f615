package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * The publishing settings of the microphone.
 *
 * @property isPublishing Whether it is published.
 */
@Serializable
data class MicrophonePublishingSettings(
    val isPublishing: Boolean,
)
