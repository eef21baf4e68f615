package co.torvavel.settings

import co.torvavel.model.AudioConstraints
import kotlinx.serialization.Serializable

/**
 * The microphone input's settings.
 *
 * @property isEnabled Whether the microphone is on.
 * @property settings The microphone's constraints.
 */
@Serializable
data class MicrophoneInputSettings(
    val isEnabled: Boolean,
    val settings: AudioConstraints,
)
