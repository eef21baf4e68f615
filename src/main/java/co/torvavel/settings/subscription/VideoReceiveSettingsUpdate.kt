package co.torvavel.settings.subscription

import co.torvavel.settings.Update
import co.torvavel.settings.VideoMaxQualityUpdate
import kotlinx.serialization.Serializable

/**
 * An update of how a video is received; a field left null is not changed.
 */
@Serializable
data class VideoReceiveSettingsUpdate(
    val maxQuality: Update<VideoMaxQualityUpdate>? = null,
) : Update<VideoReceiveSettingsUpdate>
