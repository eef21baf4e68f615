package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * Specifies an update to the publishing configuration of a custom audio track.
 *
 * @param isPublishing Whether the track is published.
 * @param sendSettings Configuration of how the audio track is sent.
 */
@Serializable
data class CustomAudioTrackPublishingSettingsUpdate(
    val isPublishing: Update<out StateBoolean>? = null,
    val sendSettings: Update<AudioSendSettingsUpdate>? = null,
) : Update<CustomAudioTrackPublishingSettingsUpdate> {
    /**
     * Construct a [CustomAudioTrackPublishingSettingsUpdate].
     */
    class Builder {
        /**
         * Stays null unless a withPublishing overload is called, and build() passes null straight
         * through, so the built update's isPublishing is null, matching the constructor default.
         */
        private var publishing: Update<StateBoolean>? = null
        /**
         * Likewise stays null unless withSendSettings is called, and build() passes it through
         * unchanged.
         */
        private var sendSettings: Update<AudioSendSettingsUpdate>? = null

        /**
         * Set the publishing enablement state.
         *
         * @param value The [StateBoolean] value to set.
         *
         * @return The builder.
         */
        fun withPublishing(value: Update<StateBoolean>) =
            apply {
                this.publishing = value
            }

        /**
         * Set the send settings for the track.
         *
         * @param value The [AudioSendSettingsUpdate] to set.
         *
         * @return The builder.
         */
        fun withSendSettings(value: Update<AudioSendSettingsUpdate>) =
            apply {
                // A repeat call replaces the earlier send settings rather than merging them.
                this.sendSettings = value
            }

        /**
         * Set the publishing enablement state.
         *
         * @param value The Boolean value to set.
         *
         * @return The builder.
         */
        fun withPublishing(value: Boolean) =
            apply {
                // Both withPublishing overloads write this same field, so whichever is called last
                // wins.
                this.publishing = StateBoolean.from(value)
            }

        /**
         * Build the [CustomAudioTrackPublishingSettingsUpdate] object.
         *
         * @return The [CustomAudioTrackPublishingSettingsUpdate] object.
         */
        fun build(): CustomAudioTrackPublishingSettingsUpdate =
            CustomAudioTrackPublishingSettingsUpdate(
                this.publishing,
                this.sendSettings,
            )
    }
}
