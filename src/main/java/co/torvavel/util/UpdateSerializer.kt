/*
 * Chooses one of three encodings by testing the update's runtime type in a fixed order, so a value
 * that matches an earlier check never reaches a later one; deserialize exists only to satisfy
 * KSerializer and always throws.
 */
package co.torvavel.util

import co.torvavel.settings.Enable
import co.torvavel.settings.StateBoolean
import co.torvavel.settings.Update
import co.torvavel.settings.subscription.SubscriptionState

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes an [Update] in the form the call engine takes: an on/off toggle as true or false, a
 * subscription state as its word, and any other update as its own object, with [valueSerializer].
 * Updates go to the engine only, so they are never read back.
 */
public class UpdateSerializer<T>(private val valueSerializer: KSerializer<T>) : KSerializer<Update<T>> {
    /**
     * Borrowing the value serializer's descriptor means the descriptor describes T's object form
     * even when a toggle is written as a boolean.
     */
    override val descriptor: SerialDescriptor = valueSerializer.descriptor

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Update<T>) {
        // Enable writes true, and any other StateBoolean, such as Disable, writes false. The last
        // branch casts without a check, so it expects every other update to be a T itself, as
        // self-updating classes like BitRate are.
        when (value) {
            is StateBoolean -> encoder.encodeBoolean(value is Enable<*>)
            is SubscriptionState -> encoder.encodeSerializableValue(SubscriptionState.serializer(), value)
            else -> encoder.encodeSerializableValue(valueSerializer, value as T)
        }
    }

    override fun deserialize(decoder: Decoder): Update<T> =
        throw SerializationException("An update is only written, never read")
}
