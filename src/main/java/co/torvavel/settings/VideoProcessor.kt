package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * Updates its own type; the processor's type defaults to null when not given.
 */
@Serializable
data class VideoProcessor(var type: String? = null) : Update<VideoProcessor>
