package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * An update of the camera's publishing settings; a field left null is not changed.
 */
@Serializable
data class CameraPublishingSettingsUpdate(
    val isPublishing: Update<out StateBoolean>? = null,
    val sendSettings: Update<VideoSendSettingsUpdate>? = null,
) : Update<CameraPublishingSettingsUpdate>
