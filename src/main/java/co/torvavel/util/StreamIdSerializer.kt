/*
 * Reads and writes stream ids as plain strings, so "streamId":"s1" decodes to StreamId("s1") in
 * recording and live-stream events.
 */
package co.torvavel.util

import co.torvavel.model.streaming.StreamId

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for [StreamId] instances, written as a bare string holding only the id.
 */
public object StreamIdSerializer : KSerializer<StreamId> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("StreamId", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): StreamId =
        StreamId(decoder.decodeString())

    /**
     * Writes only the id text, the exact inverse of deserialize.
     */
    override fun serialize(encoder: Encoder, value: StreamId) {
        encoder.encodeString(value.id)
    }
}
