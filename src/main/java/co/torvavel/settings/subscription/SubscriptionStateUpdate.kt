package co.torvavel.settings.subscription

import co.torvavel.settings.Update

/**
 * Makes a subscription state stand for a whole media's subscription settings.
 */
object SubscriptionStateUpdate {
    /**
     * Returns [state] as an update of any type; UpdateSerializer writes it as its word.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> from(state: SubscriptionState): Update<T> = state as Update<T>
}
