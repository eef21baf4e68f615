/*
 * Bundles camera, microphone, screen video and per-track custom video and audio input settings
 * into one record that kotlinx.serialization can encode and decode.
 */
package co.torvavel.settings

import co.torvavel.model.customtrack.CustomTrackName
import co.torvavel.util.CustomTrackNameSerializer
import kotlinx.serialization.Serializable

/**
 * Each custom map key is encoded through CustomTrackNameSerializer, and every property is var, so
 * a decoded instance can still be changed in place.
 */
@Serializable
data class InputSettings(
    var camera: CameraInputSettings,
    var microphone: MicrophoneInputSettings,
    var customVideo: Map<@Serializable(with = CustomTrackNameSerializer::class) CustomTrackName, CustomTrackInputSettings>,
    var customAudio: Map<@Serializable(with = CustomTrackNameSerializer::class) CustomTrackName, CustomTrackInputSettings>,
    var screenVideo: ScreenVideoInputSettings,
)
