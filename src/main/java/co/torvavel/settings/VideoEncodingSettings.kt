package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * Configuration settings for outgoing video
 */
@Serializable
data class VideoEncodingSettings(
    /**
     * Maximum bitrate
     */
    val maxBitrate: Int,
    /**
     * Maximum framerate
     */
    val maxFramerate: Float,
    /**
     * Scale down the resolution (image dimensions) by this amount.
     */
    val scaleResolutionDownBy: Float,
)
