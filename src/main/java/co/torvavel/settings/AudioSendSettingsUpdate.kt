package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * An update of how an audio track is sent; a field left null is not changed.
 */
@Serializable
data class AudioSendSettingsUpdate(
    val maxBitrate: Update<BitRate>? = null,
) : Update<AudioSendSettingsUpdate>
