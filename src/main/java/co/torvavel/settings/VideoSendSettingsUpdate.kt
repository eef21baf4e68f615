/*
 * Describes changes to video send settings as four optional nested updates, each defaulting to
 * null, and serializes with kotlinx.serialization. The nested Builder gathers values through
 * chained setters, and build copies whatever was set into a new immutable instance. The class is
 * itself an Update of its own type.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Serializable
data class VideoSendSettingsUpdate(
    val maxQuality: Update<VideoMaxQualityUpdate>? = null,
    val encodings: Update<VideoEncodingsSettingsUpdate>? = null,
    val preferredCodec: Update<CodecNameUpdate>? = null,
    val allowAdaptiveLayers: Update<StateBoolean>? = null
) : Update<VideoSendSettingsUpdate> {

    class Builder {

        private var maxQuality: Update<VideoMaxQualityUpdate>? = null
        private var encodings: Update<VideoEncodingsSettingsUpdate>? = null
        private var preferredCodec: Update<CodecNameUpdate>? = null
        private var allowAdaptiveLayers: Update<StateBoolean>? = null

        /**
         * apply returns this Builder so that setters chain, and a repeated call overwrites the
         * earlier value.
         */
        fun withMaxQuality(value: Update<VideoMaxQualityUpdate>) = apply {
            this.maxQuality = value
        }

        fun withEncodings(value: Update<VideoEncodingsSettingsUpdate>) = apply {
            this.encodings = value
        }

        fun withPreferredCodec(value: Update<CodecNameUpdate>) = apply {
            this.preferredCodec = value
        }

        fun withAllowAdaptiveLayers(value: Update<StateBoolean>) = apply {
            this.allowAdaptiveLayers = value
        }

        /**
         * Any field that was never set stays null in the result.
         */
        fun build() = VideoSendSettingsUpdate(
            maxQuality = maxQuality,
            encodings = encodings,
            preferredCodec = preferredCodec,
            allowAdaptiveLayers = allowAdaptiveLayers
        )
    }

    override fun toString() =
        "VideoSendSettingsUpdate(maxQuality=$maxQuality, encodings=$encodings, " +
            "preferredCodec=$preferredCodec, allowAdaptiveLayers=${allowAdaptiveLayers})"
}
