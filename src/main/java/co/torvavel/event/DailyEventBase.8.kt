package co.torvavel.event

import co.torvavel.model.livestream.LiveStreamStatus
import co.torvavel.model.streaming.StreamId
import co.torvavel.util.StreamIdSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "action" field in the JSON picks the subclass by matching its SerialName, so a new event
 * needs a unique SerialName. The discriminator annotation is experimental, hence the opt-in.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("action")
internal sealed class DailyEventBase {
    /**
     * This function must be overridden by each subclass in order to invoke the appropriate the method on the provided
     * visitor.
     */
    abstract fun visit(visitor: DailyEventVisitor)

    /**
     * Represents the event that is emitted when recording is stopped.
     *
     * @property streamId The id of the stream the recording stop relates to.
     */
    @Serializable
    @SerialName("recording-stopped")
    data class RecordingStopped(
        @Serializable(StreamIdSerializer::class)
        val streamId: StreamId,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // Passes only the stream id, since this event carries nothing else.
            visitor.onRecordingStopped(streamId)
        }
    }

    /**
     * Represents the event that is emitted when recording errors.
     *
     * @property streamId The id of the stream the recording error relates to.
     * @property message An error message describing the reason for the recording error.
     */
    @Serializable
    @SerialName("recording-error")
    data class RecordingError(
        @Serializable(StreamIdSerializer::class)
        val streamId: StreamId,
        val message: String,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // The message is passed through unchanged along with the stream id.
            visitor.onRecordingError(streamId, message)
        }
    }

    /**
     * Represents the event that is emitted when a live stream starts.
     *
     * @property status The updated status of the live stream.
     */
    @Serializable
    @SerialName("live-stream-started")
    data class LiveStreamStarted(
        val status: LiveStreamStatus,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // The whole status object is handed over, not its individual fields.
            visitor.onLiveStreamStarted(status)
        }
    }
}
