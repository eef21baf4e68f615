package co.torvavel.settings

import co.torvavel.model.customtrack.CustomTrackName
import co.torvavel.util.CustomTrackNameSerializer
import co.torvavel.util.UpdateSerializer

import java.util.HashMap

import kotlinx.serialization.Serializable

/**
 * An update of the publishing settings for a call.
 */
@Serializable
public data class PublishingSettingsUpdate(
    @Serializable(UpdateSerializer::class)
    val camera: Update<CameraPublishingSettingsUpdate>? = null,
    @Serializable(UpdateSerializer::class)
    val microphone: Update<MicrophonePublishingSettingsUpdate>? = null,
    val customVideo: Map<@Serializable(CustomTrackNameSerializer::class) CustomTrackName, CustomVideoTrackPublishingSettingsUpdate>? = null,
    val customAudio: Map<@Serializable(CustomTrackNameSerializer::class) CustomTrackName, CustomAudioTrackPublishingSettingsUpdate>? = null,
    @Serializable(UpdateSerializer::class)
    val screenVideo: Update<ScreenVideoPublishingSettingsUpdate>? = null,
) : Update<PublishingSettingsUpdate> {
    class Builder {
        /**
         * Holds either a full settings update or a StateBoolean toggle; whichever withCamera call
         * ran last replaces the other.
         */
        private var camera: Update<CameraPublishingSettingsUpdate>? = null
        /**
         * Same rule as camera: the last withMicrophone call wins.
         */
        private var microphone: Update<MicrophonePublishingSettingsUpdate>? = null
        private val customVideo: HashMap<CustomTrackName, CustomVideoTrackPublishingSettingsUpdate> = HashMap()
        private val customAudio: HashMap<CustomTrackName, CustomAudioTrackPublishingSettingsUpdate> = HashMap()

        fun build(): PublishingSettingsUpdate {
            // Custom video and audio are always passed as maps, empty if nothing was added, never
            // null; screenVideo is never set here, so it stays null.
            return PublishingSettingsUpdate(
                camera = camera,
                microphone = microphone,
                customVideo = HashMap(customVideo),
                customAudio = HashMap(customAudio),
            )
        }

        /**
         * Fluently sets the camera publishing settings update.
         */
        fun withCamera(value: Update<CameraPublishingSettingsUpdate>) = apply { camera = value }

        /**
         * Fluently toggles the camera on or off.
         */
        fun withCamera(enabled: Boolean) = apply { camera = StateBoolean.from(enabled) }

        /**
         * Fluently sets the microphone publishing settings update.
         */
        fun withMicrophone(value: Update<MicrophonePublishingSettingsUpdate>) = apply { microphone = value }

        /**
         * Fluently toggles the microphone on or off.
         */
        fun withMicrophone(enabled: Boolean) = apply { microphone = StateBoolean.from(enabled) }

        /**
         * Fluently sets the publishing settings update for a particular custom video track by [name].
         */
        fun withCustomVideo(name: CustomTrackName, settings: CustomVideoTrackPublishingSettingsUpdate) = apply {
            // A repeated name replaces the earlier settings for that track rather than merging
            // them.
            customVideo[name] = settings
        }

        /**
         * Fluently sets the publishing settings update for a particular custom audio track by [name].
         */
        fun withCustomAudio(name: CustomTrackName, settings: CustomAudioTrackPublishingSettingsUpdate) = apply {
            // A repeated name replaces the earlier settings for that track.
            customAudio[name] = settings
        }
    }
}
