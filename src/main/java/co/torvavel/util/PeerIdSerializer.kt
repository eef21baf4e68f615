/*
 * Converts participant ids to and from plain JSON strings, so ids appear bare both in fields and
 * as object keys; for example "p2" becomes ParticipantId("p2").
 */
package co.torvavel.util

import co.torvavel.model.ParticipantId

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for [ParticipantId] instances, written as a bare string holding only the id.
 */
public object PeerIdSerializer : KSerializer<ParticipantId> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("PeerId", PrimitiveKind.STRING)

    /**
     * Any string is taken as the id unchanged; nothing is checked.
     */
    override fun deserialize(decoder: Decoder): ParticipantId =
        ParticipantId(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: ParticipantId) {
        encoder.encodeString(value.id)
    }
}
