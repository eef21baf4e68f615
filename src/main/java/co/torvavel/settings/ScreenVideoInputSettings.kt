package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * The screen video input's settings.
 *
 * @property isEnabled Whether the screen is captured.
 */
@Serializable
data class ScreenVideoInputSettings(
    val isEnabled: Boolean,
)
