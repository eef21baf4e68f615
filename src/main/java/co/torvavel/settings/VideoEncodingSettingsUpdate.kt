package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * Partial update for [VideoEncodingSettings].
 */
@Serializable
data class VideoEncodingSettingsUpdate(
    /**
     * Update for the maximum bitrate, or null if the value is not supposed to be updated.
     */
    val maxBitrate: Update<BitRate>? = null,
    /**
     * Update for the maximum framerate, or null if the value is not supposed to be
     * updated.
     */
    val maxFramerate: Update<FrameRate>? = null,
    /**
     * Update for the resolution scale factor (image dimensions), or null if the value is not
     * supposed to be updated.
     */
    val scaleResolutionDownBy: Update<Scale>? = null,
) : Update<VideoEncodingSettingsUpdate> {
    /**
     * Fields never set stay null, meaning that value is not updated.
     */
    class Builder {
        private var maxBitrate: Update<BitRate>? = null
        private var maxFramerate: Update<FrameRate>? = null
        private var scaleResolutionDownBy: Update<Scale>? = null

        /**
         * A later call replaces the earlier value, and a field cannot be cleared back to null.
         */
        fun withMaxBitrate(value: Update<BitRate>): Builder =
            apply { maxBitrate = value }

        fun withMaxFramerate(value: Update<FrameRate>): Builder =
            apply { maxFramerate = value }

        fun withScaleResolutionDownBy(value: Update<Scale>): Builder =
            apply { scaleResolutionDownBy = value }

        /**
         * Each call yields a new update from the current fields, so the builder can be reused
         * afterwards.
         */
        fun build(): VideoEncodingSettingsUpdate {
            return VideoEncodingSettingsUpdate(
                maxBitrate = maxBitrate,
                maxFramerate = maxFramerate,
                scaleResolutionDownBy = scaleResolutionDownBy,
            )
        }
    }
}
