/*
 * Holds the serializable options for starting a livestream, encoding the optional stream id
 * through StreamIdSerializer.
 */
package co.torvavel.model.livestream

import co.torvavel.model.streaming.StreamId
import co.torvavel.model.streaming.StreamingSettings
import co.torvavel.util.StreamIdSerializer
import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so callers must pass each one, even as null.
 */
@Serializable
public data class StartLiveStreamProperties(
    val endpoints: LiveStreamEndpoints,
    val streamingSettings: StreamingSettings?,
    @Serializable(with = StreamIdSerializer::class) val streamId: StreamId?,
    val forceNew: Boolean?,
)
