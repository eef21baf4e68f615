package co.torvavel.model.livestream

import co.torvavel.model.ParticipantId
import co.torvavel.model.streaming.StreamId
import co.torvavel.model.streaming.StreamingLayout
import co.torvavel.util.PeerIdSerializer
import co.torvavel.util.StreamIdSerializer
import kotlinx.serialization.Serializable

/**
 * Status of a livestream.
 */
@Serializable
public data class LiveStreamStatus(
    /**
     * Id of the participant who started the livestream.
     */
    @Serializable(with = PeerIdSerializer::class)
    val startedBy: ParticipantId? = null,
    /**
     * Layout of the live stream.
     */
    val layout: StreamingLayout? = null,
    /**
     * Id of the current live stream. See [StreamId].
     */
    @Serializable(with = StreamIdSerializer::class)
    val streamId: StreamId,
)
