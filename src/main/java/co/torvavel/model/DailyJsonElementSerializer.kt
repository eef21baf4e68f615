/*
 * Wraps the library's JsonElement serializer so that any JSON value, such as the number 0.9,
 * decodes into a DailyJsonElement and encodes back unchanged.
 */
package co.torvavel.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * Reads and writes a [DailyJsonElement] as the JSON value it holds.
 */
object DailyJsonElementSerializer : KSerializer<DailyJsonElement> {
    /**
     * Borrowing JsonElement's descriptor makes formats see the raw value; like that serializer,
     * this one works only with the Json format.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): DailyJsonElement =
        DailyJsonElement(JsonElement.serializer().deserialize(decoder))

    override fun serialize(encoder: Encoder, value: DailyJsonElement) {
        JsonElement.serializer().serialize(encoder, value.element)
    }
}
