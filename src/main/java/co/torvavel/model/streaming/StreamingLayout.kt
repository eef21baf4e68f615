package co.torvavel.model.streaming

import kotlinx.serialization.Serializable

/**
 * The layout of a stream.
 *
 * @property preset The name of the layout's preset.
 */
@Serializable
data class StreamingLayout(val preset: String)
