/*
 * Serializable audio settings holding one required subscription state.
 */
package co.torvavel.settings.subscription

import kotlinx.serialization.Serializable

@Serializable
data class AudioSubscriptionSettings(
    val subscriptionState: SubscriptionState,
)
