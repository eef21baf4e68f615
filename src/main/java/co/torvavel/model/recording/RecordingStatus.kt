package co.torvavel.model.recording

import co.torvavel.model.streaming.StreamId
import co.torvavel.util.StreamIdSerializer
import kotlinx.serialization.Serializable

/**
 * Status of a recording.
 *
 * @property streamId Id of the recording's stream.
 */
@Serializable
data class RecordingStatus(
    @Serializable(with = StreamIdSerializer::class)
    val streamId: StreamId,
)
