package co.torvavel.model.streaming

import kotlinx.serialization.Serializable

/**
 * Settings of a stream; a layout left out is the default one.
 */
@Serializable
data class StreamingSettings(val layout: StreamingLayout? = null)
