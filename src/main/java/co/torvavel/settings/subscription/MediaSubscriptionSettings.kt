package co.torvavel.settings.subscription

import co.torvavel.model.customtrack.CustomTrackName
import kotlinx.serialization.Serializable

/**
 * A subscription profile's settings: the values that a MediaSubscriptionSettingsUpdate changes.
 */
@Serializable
data class MediaSubscriptionSettings(
    val microphone: AudioSubscriptionSettings,
    val screenAudio: AudioSubscriptionSettings,
    val customAudio: Map<CustomTrackName, AudioSubscriptionSettings>,
)
