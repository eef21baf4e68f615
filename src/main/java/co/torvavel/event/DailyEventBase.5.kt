package co.torvavel.event

import co.torvavel.model.AvailableDevices
import co.torvavel.model.RequestError
import co.torvavel.model.RequestId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * The "action" field's value selects the subclass by its SerialName, e.g. "request-completed".
 */
@Serializable
@JsonClassDiscriminator("action")
abstract class DailyEventBase {

  /**
   * JSON string transformer. On deserialization, turns any JSON element into a string primitive
   * holding that element's JSON text.
   */
  object JsonAsStringSerializer : JsonTransformingSerializer<String>(String.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
      // A JSON string keeps its quotes: "abc" becomes the text "\"abc\"". Serialization is not
      // overridden, so output is a plain string, not re-parsed JSON.
      return JsonPrimitive(element.toString())
    }
  }

  /**
   * Missing requestError or requestSuccess default to null and reach the visitor unchanged.
   */
  @Serializable
  @SerialName("request-completed")
  data class RequestCompleted(
    val requestId: RequestId,
    val requestError: RequestError? = null,
    val requestSuccess: JsonElement? = null
  ) : DailyEventBase() {
    override fun visit(visitor: DailyEventVisitor) {
      visitor.onRequestCompleted(requestId, requestError, requestSuccess)
    }
  }

  @Serializable
  @SerialName("available-devices-updated")
  data class AvailableDevicesUpdated(
    val availableDevices: AvailableDevices
  ) : DailyEventBase() {
    override fun visit(visitor: DailyEventVisitor) {
      visitor.onAvailableDevicesUpdated(availableDevices)
    }
  }

}
