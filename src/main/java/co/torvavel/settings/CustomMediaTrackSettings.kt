package co.torvavel.settings

import co.torvavel.model.MediaStreamTrack
import kotlinx.serialization.Serializable

/**
 * Defines custom media track settings.
 *
 * @param customTrack The custom media track.
 */
@Serializable
data class CustomMediaTrackSettings(
    val customTrack: MediaStreamTrack,
)
