/*
 * Encodes a CustomTrackName as a plain string holding its name, and decodes a string back by
 * wrapping it in a new CustomTrackName. As a result, the type appears in serialized output as a
 * bare string rather than an object.
 */
package co.torvavel.util

import co.torvavel.model.customtrack.CustomTrackName

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for [CustomTrackName] instances.
 */
public object CustomTrackNameSerializer : KSerializer<CustomTrackName> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("CustomTrackId", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): CustomTrackName =
        CustomTrackName(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: CustomTrackName) {
        encoder.encodeString(value.name)
    }
}
