/*
 * Serializable video send settings: maximum quality, encoding settings keyed by quality, preferred
 * codec and an adaptive-layers flag.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * Decoded data may omit allowAdaptiveLayers, which defaults to false; nothing here checks that
 * encodings contains maxQuality.
 */
@Serializable
data class VideoSendSettings(
    val maxQuality: VideoSendSettingsMaxQuality,
    val encodings: Map<VideoSendSettingsMaxQuality, VideoEncodingSettings>,
    val preferredCodec: CodecName,
    val allowAdaptiveLayers: Boolean = false
)
