package co.torvavel.settings.subscription

import co.torvavel.model.customtrack.CustomTrackName
import kotlinx.serialization.Serializable

/**
 * A participant's subscription settings: the values that a MediaSubscriptionSettingsUpdate changes.
 */
@Serializable
data class SubscriptionSettings(
    val microphone: AudioSubscriptionSettings,
    val screenAudio: AudioSubscriptionSettings,
    val customAudio: Map<CustomTrackName, AudioSubscriptionSettings>,
)
