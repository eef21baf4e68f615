package co.torvavel.model.streaming

import kotlinx.serialization.Serializable

/**
 * The id of a recording or live stream. Fields holding it write it with StreamIdSerializer, as
 * the bare id string.
 */
@Serializable
data class StreamId(val id: String)
