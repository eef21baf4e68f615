package co.torvavel.event

import co.torvavel.model.streaming.StreamId
import co.torvavel.util.StreamIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("action")
/**
 * Base class of the events, told apart in JSON by the "action" discriminator.
 * Each event hands its data to a [DailyEventVisitor] through [visit].
 */
sealed class DailyEventBase {
  /**
   * Each subclass forwards to exactly one visitor method, so a new event type needs its own
   * DailyEventVisitor method.
   */
  abstract fun visit(visitor: DailyEventVisitor)
  /**
   * Emitted when a live stream stops.
   *
   * @param streamId The stream ID.
   */
  @Serializable
  @SerialName("live-stream-stopped")
  data class LiveStreamStopped(@Serializable(with = StreamIdSerializer::class) val streamId: StreamId) :
    DailyEventBase() {
    override fun visit(visitor: DailyEventVisitor) {
      visitor.onLiveStreamStopped(streamId = streamId)
    }
  }


  /**
   * Emitted when a live stream error happens.
   *
   * @param streamId The stream ID.
   * @param message A message describing the error.
   */
  @Serializable
  @SerialName("live-stream-error")
  data class LiveStreamError(
    @Serializable(with = StreamIdSerializer::class) val streamId: StreamId,
    val message: String
  ) : DailyEventBase() {
    /**
     * Errors and warnings carry the same fields. Only the visitor method called here tells them
     * apart.
     */
    override fun visit(visitor: DailyEventVisitor) {
      visitor.onLiveStreamError(streamId = streamId, message = message)
    }
  }


  /**
   * Emitted when a live stream warning happens.
   *
   * @param streamId The stream ID.
   * @param message A message describing the warning.
   */
  @Serializable
  @SerialName("live-stream-warning")
  data class LiveStreamWarning(
    @Serializable(with = StreamIdSerializer::class) val streamId: StreamId,
    val message: String
  ) : DailyEventBase() {
    override fun visit(visitor: DailyEventVisitor) {
      visitor.onLiveStreamWarning(streamId = streamId, message = message)
    }
  }
}
