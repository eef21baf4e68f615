package co.torvavel.settings.subscription

import kotlinx.serialization.Serializable

/**
 * A named subscription profile. Map keys write it with ProfileSerializer, as the bare name.
 */
@Serializable
data class SubscriptionProfile(val name: String)
