package co.torvavel.event

import co.torvavel.model.CallConfiguration
import co.torvavel.model.CallState
import co.torvavel.settings.InputSettings
import co.torvavel.settings.PublishingSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("action")
sealed class DailyEventBase {
  /**
   * Called when call state is updated.
   */
  @Serializable
  @SerialName("call-state-updated")
  data class CallStateUpdated(
      val state: CallState,
      val callConfiguration: CallConfiguration?,
  ) : DailyEventBase() {
    override fun visit(visitor: DailyEventVisitor) =
        visitor.onCallStateUpdated(state, callConfiguration)
  }

  /**
   * Called when the settings for inputs are updated.
   */
  @Serializable
  @SerialName("inputs-updated")
  data class InputsUpdated(val inputs: InputSettings) : DailyEventBase() {
    override fun visit(visitor: DailyEventVisitor) = visitor.onInputsUpdated(inputs)
  }

  /**
   * Called when the settings for outgoing media streams are updated.
   */
  @Serializable
  @SerialName("publishing-updated")
  data class PublishingUpdated(val publishing: PublishingSettings) : DailyEventBase() {
    override fun visit(visitor: DailyEventVisitor) = visitor.onPublishingUpdated(publishing)
  }

  /**
   * Each event passes its own fields to one visitor callback, so a new subclass needs a matching
   * DailyEventVisitor method.
   */
  abstract fun visit(visitor: DailyEventVisitor)
}
