package co.torvavel.settings

import co.torvavel.model.VideoConstraints
import kotlinx.serialization.Serializable

/**
 * The camera input's settings.
 *
 * @property isEnabled Whether the camera is on.
 * @property settings The camera's constraints.
 */
@Serializable
data class CameraInputSettings(
    val isEnabled: Boolean,
    val settings: VideoConstraints,
)
