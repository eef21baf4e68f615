package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * A custom track input's settings.
 *
 * @property isEnabled Whether the track is on.
 * @property settings The track's settings.
 */
@Serializable
data class CustomTrackInputSettings(
    val isEnabled: Boolean,
    val settings: CustomMediaTrackSettings,
)
