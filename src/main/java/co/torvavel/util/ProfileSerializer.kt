/*
 * Lets subscription profile names serve as JSON object keys: a map read with this serializer turns
 * {"base":...} into the key SubscriptionProfile("base"), and writing gives "base" back.
 */
package co.torvavel.util

import co.torvavel.settings.subscription.SubscriptionProfile

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for [SubscriptionProfile] instances, written as a bare string holding only the name.
 */
public object ProfileSerializer : KSerializer<SubscriptionProfile> {
    /**
     * The string kind is what allows this type as a JSON map key, since Json by default rejects
     * structured keys.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("SubscriptionProfile", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SubscriptionProfile =
        SubscriptionProfile(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: SubscriptionProfile) {
        encoder.encodeString(value.name)
    }
}
