/*
 * Models the two subscription states as stateless subclasses of a sealed class that also counts as
 * an Update, so a state can be sent wherever a subscription update is expected. Equality, hashing
 * and printing all go by runtime class. WordSerializer maps the states to and from the strings
 * subscribed and unsubscribed.
 */
package co.torvavel.settings.subscription

import co.torvavel.settings.Update
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Whether a media is received: [Subscribed] or [Unsubscribed], written as its word.
 */
@Serializable(with = SubscriptionState.WordSerializer::class)
sealed class SubscriptionState : Update<SubscriptionState> {
    /** A state holds nothing but its kind, so states of one kind are equal. */
    override fun equals(other: Any?): Boolean = other?.javaClass == javaClass

    /**
     * Hashes by class to match equals, so all Subscribed instances act as one map key.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Prints only the class name, e.g. Subscribed, which is what appears inside data-class
     * toString output.
     */
    override fun toString(): String = javaClass.simpleName

    /**
     * Writes a state as "subscribed" or "unsubscribed", and reads it back.
     */
    internal object WordSerializer : KSerializer<SubscriptionState> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("SubscriptionState", PrimitiveKind.STRING)

        /**
         * Matching is exact and case-sensitive: "Subscribed" with a capital letter throws, since
         * only the lowercase words are accepted.
         */
        override fun deserialize(decoder: Decoder): SubscriptionState =
            when (val word = decoder.decodeString()) {
                "subscribed" -> Subscribed()
                "unsubscribed" -> Unsubscribed()
                else -> throw SerializationException("Unknown subscription state: $word")
            }

        override fun serialize(encoder: Encoder, value: SubscriptionState) {
            // Only Subscribed writes "subscribed"; every other state, Unsubscribed included,
            // writes "unsubscribed".
            encoder.encodeString(if (value is Subscribed) "subscribed" else "unsubscribed")
        }
    }
}
