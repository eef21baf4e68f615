package co.torvavel.settings

import co.torvavel.model.customtrack.CustomTrackName
import kotlinx.serialization.Serializable

/**
 * Settings for publishing media to the call.
 *
 * @param camera the settings of camera being published.
 * @param microphone the settings of microphone being published.
 * @param customVideo the settings of any custom video tracks being published keyed by [CustomTrackName].
 * @param customAudio the settings of any custom audio tracks being published keyed by [CustomTrackName].
 * @param screenVideo the settings of screen video being shared.
 */
@Serializable
data class PublishingSettings(
    val camera: CameraPublishingSettings,
    val microphone: MicrophonePublishingSettings,
    val customVideo: Map<CustomTrackName, CustomVideoTrackPublishingSettings>,
    val customAudio: Map<CustomTrackName, CustomAudioTrackPublishingSettings>,
    val screenVideo: ScreenVideoPublishingSettings,
)
