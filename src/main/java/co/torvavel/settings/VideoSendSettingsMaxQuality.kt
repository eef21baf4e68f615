/*
 * Three video quality layers, also used as encoding-settings map keys.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

/** A quality layer of sent video. */
@Serializable
enum class VideoSendSettingsMaxQuality {
    low,
    medium,
    high,
}
