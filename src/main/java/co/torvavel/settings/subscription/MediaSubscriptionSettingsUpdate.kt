/*
 * Builds a serializable partial update of media subscription settings. Four default slots
 * (microphone, camera, screen audio and screen video) each hold an Update of audio or video
 * subscription settings. Two maps hold settings for custom tracks, keyed by track name, and those
 * keys go through CustomTrackNameSerializer. The Builder collects values through chained with*
 * calls and then assembles them into the data class in build. Default slots that were never set
 * stay null in the result, while the custom maps are never null when the update comes from the
 * Builder.
 */
package co.torvavel.settings.subscription

import co.torvavel.model.customtrack.CustomTrackName
import co.torvavel.settings.Update
import co.torvavel.util.CustomTrackNameSerializer
import kotlinx.serialization.Serializable

/**
 * Update media subscription settings.
 *
 * Construct with [MediaSubscriptionSettingsUpdate.Builder].
 */
@Serializable
data class MediaSubscriptionSettingsUpdate(
    // Default media behavior
    val microphone: Update<AudioSubscriptionSettingsUpdate>? = null,
    val camera: Update<VideoSubscriptionSettingsUpdate>? = null,
    val screenAudio: Update<AudioSubscriptionSettingsUpdate>? = null,
    val screenVideo: Update<VideoSubscriptionSettingsUpdate>? = null,

    // Custom track behavior
    val customAudio: Map<@Serializable(with = CustomTrackNameSerializer::class) CustomTrackName, AudioSubscriptionSettingsUpdate>? = null,
    val customVideo: Map<@Serializable(with = CustomTrackNameSerializer::class) CustomTrackName, VideoSubscriptionSettingsUpdate>? = null,
) : Update<MediaSubscriptionSettingsUpdate> {
    /**
     * One builder can be built more than once, and each build reflects every value set up to that
     * point.
     */
    class Builder {
        /**
         * These four slots start null and stay null in the built update unless a with* call sets
         * them. The with* methods take only non-null values, so a slot cannot be cleared back to
         * null through this builder.
         */
        private var microphone: Update<AudioSubscriptionSettingsUpdate>? = null
        private var camera: Update<VideoSubscriptionSettingsUpdate>? = null
        private var screenAudio: Update<AudioSubscriptionSettingsUpdate>? = null
        private var screenVideo: Update<VideoSubscriptionSettingsUpdate>? = null
        /**
         * build passes copies of these maps, so a built update has an empty map rather than null
         * when no custom track was added, and later withCustomAudio or withCustomVideo calls leave
         * updates that were already built unchanged.
         */
        private val customAudio: HashMap<CustomTrackName, AudioSubscriptionSettingsUpdate> = hashMapOf()
        private val customVideo: HashMap<CustomTrackName, VideoSubscriptionSettingsUpdate> = hashMapOf()

        /**
         * @see MediaSubscriptionSettingsUpdate.microphone
         */
        fun withMicrophone(value: Update<AudioSubscriptionSettingsUpdate>): Builder {
            // A repeated call overwrites the earlier value, so the last call wins.
            microphone = value
            // Returning the same builder lets calls chain, for example
            // Builder().withMicrophone(a).withCamera(b).build().
            return this
        }

        /**
         * @see MediaSubscriptionSettingsUpdate.microphone
         */
        fun withMicrophone(value: SubscriptionState): Builder {
            // The same SubscriptionStateUpdate.from factory fills both audio and video slots, so
            // its result must be assignable to either Update type. The state is wrapped here
            // instead of being stored directly.
            microphone = SubscriptionStateUpdate.from(value)
            return this
        }

        /**
         * @see MediaSubscriptionSettingsUpdate.camera
         */
        fun withCamera(value: Update<VideoSubscriptionSettingsUpdate>): Builder {
            camera = value
            return this
        }

        /**
         * @see MediaSubscriptionSettingsUpdate.camera
         */
        fun withCamera(value: SubscriptionState): Builder {
            camera = SubscriptionStateUpdate.from(value)
            return this
        }

        /**
         * @see MediaSubscriptionSettingsUpdate.screenAudio
         */
        fun withScreenAudio(value: Update<AudioSubscriptionSettingsUpdate>): Builder {
            screenAudio = value
            return this
        }

        /**
         * @see MediaSubscriptionSettingsUpdate.screenAudio
         */
        fun withScreenAudio(value: SubscriptionState): Builder {
            screenAudio = SubscriptionStateUpdate.from(value)
            return this
        }

        /**
         * @see MediaSubscriptionSettingsUpdate.screenVideo
         */
        fun withScreenVideo(value: Update<VideoSubscriptionSettingsUpdate>): Builder {
            screenVideo = value
            return this
        }

        /**
         * @see MediaSubscriptionSettingsUpdate.screenVideo
         */
        fun withScreenVideo(value: SubscriptionState): Builder {
            screenVideo = SubscriptionStateUpdate.from(value)
            return this
        }

        /**
         * @see MediaSubscriptionSettingsUpdate.customAudio
         */
        fun withCustomAudio(
            name: CustomTrackName,
            settings: AudioSubscriptionSettingsUpdate,
        ): Builder {
            // A repeated name replaces the earlier entry. For example, withCustomAudio(n, s1)
            // followed by withCustomAudio(n, s2) leaves one entry, n mapped to s2.
            customAudio[name] = settings
            return this
        }

        /**
         * @see MediaSubscriptionSettingsUpdate.customVideo
         */
        fun withCustomVideo(
            name: CustomTrackName,
            settings: VideoSubscriptionSettingsUpdate,
        ): Builder {
            // Custom video names are kept apart from custom audio names, so one name can carry
            // both audio and video settings.
            customVideo[name] = settings
            return this
        }

        /**
         * Builds the [MediaSubscriptionSettingsUpdate].
         */
        fun build(): MediaSubscriptionSettingsUpdate =
            MediaSubscriptionSettingsUpdate(
                microphone = microphone,
                camera = camera,
                screenAudio = screenAudio,
                screenVideo = screenVideo,
                customAudio = HashMap(customAudio),
                customVideo = HashMap(customVideo),
            )
    }
}
