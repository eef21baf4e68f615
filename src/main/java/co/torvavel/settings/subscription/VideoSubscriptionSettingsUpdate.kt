/*
 * Carries an optional change to a video subscription's state and receive settings, where a null
 * field leaves that part unchanged. The nested Builder collects the two fields through chained
 * with-calls, and build() passes them into a new instance.
 */
package co.torvavel.settings.subscription

import co.torvavel.settings.Update
import kotlinx.serialization.Serializable

/**
 * An [Update] of the video subscription settings.
 */
@Serializable
public data class VideoSubscriptionSettingsUpdate public constructor(
    /**
     * Update for the subscription state.
     */
    public val subscriptionState: Update<out SubscriptionState>? = null,

    /**
     * Update for the receive settings.
     */
    public val receiveSettings: Update<VideoReceiveSettingsUpdate>? = null,
) : Update<VideoSubscriptionSettingsUpdate> {
    /**
     * A builder for [VideoSubscriptionSettingsUpdate].
     */
    public class Builder {
        /**
         * Stays null unless a withSubscriptionState overload is called, so build() then leaves the
         * subscription state unchanged.
         */
        var subscriptionState: Update<out SubscriptionState>? = null

        var receiveSettings: Update<VideoReceiveSettingsUpdate>? = null

        /**
         * Builds an immutable [VideoSubscriptionSettingsUpdate] instance.
         */
        public fun build(): VideoSubscriptionSettingsUpdate =
            VideoSubscriptionSettingsUpdate(
                subscriptionState,
                receiveSettings,
            )

        public fun withReceiveSettings(
            value: Update<VideoReceiveSettingsUpdate>
        ): Builder =
            this.also {
                receiveSettings = value
            }

        public fun withSubscriptionState(
            value: Update<out SubscriptionState>
        ): Builder = this.also {
            subscriptionState = value
        }

        /**
         * Maps the flag to a Subscribed or Unsubscribed value and delegates to the overload above;
         * for example, false stores Unsubscribed().
         */
        public fun withSubscriptionState(
            subscribed: Boolean
        ): Builder = withSubscriptionState(
            if (subscribed) Subscribed() else Unsubscribed()
        )
    }

}
