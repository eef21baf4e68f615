package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * Updates its own type; maxQuality defaults to null when not given.
 */
@Serializable
data class VideoMaxQualityUpdate(var maxQuality: VideoSendSettingsMaxQuality? = null) : Update<VideoMaxQualityUpdate>
