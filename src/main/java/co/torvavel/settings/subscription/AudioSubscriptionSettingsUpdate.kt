/*
 * Serializable update with an optional subscription-state update, null by default; the nested
 * Builder sets it through either overload, returning itself for chaining, and build wraps the
 * current value.
 */
package co.torvavel.settings.subscription

import co.torvavel.settings.Update
import kotlinx.serialization.Serializable

@Serializable
data class AudioSubscriptionSettingsUpdate(
    val subscriptionState: Update<SubscriptionState>? = null
) : Update<AudioSubscriptionSettingsUpdate> {

    class Builder {
        var subscriptionState: Update<SubscriptionState>? = null

        fun build(): AudioSubscriptionSettingsUpdate {
            return AudioSubscriptionSettingsUpdate(subscriptionState)
        }

        fun withSubscriptionState(value: Update<SubscriptionState>): Builder {
            this.subscriptionState = value
            return this
        }

        /**
         * True becomes Subscribed and false becomes Unsubscribed, then the other overload stores
         * it.
         */
        fun withSubscriptionState(subscribed: Boolean): Builder {
            return withSubscriptionState(if (subscribed) { Subscribed() } else { Unsubscribed() })
        }
    }
}
