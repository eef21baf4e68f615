package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * Updates its own type: the encoding settings of each quality layer; settings defaults to null
 * when not given.
 */
@Serializable
data class VideoEncodingsSettingsUpdate(
    var settings: Map<VideoSendSettingsMaxQuality, VideoEncodingSettingsUpdate>? = null
) : Update<VideoEncodingsSettingsUpdate>
