/*
 * Holds an optional, serializable change to microphone publishing and audio send settings, with a
 * Builder whose chained setters fill in values and whose build() copies them into a new instance.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Serializable
data class MicrophonePublishingSettingsUpdate(
    val isPublishing: Update<StateBoolean>? = null,
    val sendSettings: Update<AudioSendSettingsUpdate>? = null,
) : Update<MicrophonePublishingSettingsUpdate> {

    class Builder {
        private var publishing: Update<StateBoolean>? = null
        private var sendSettings: Update<AudioSendSettingsUpdate>? = null

        fun withPublishing(value: Update<StateBoolean>) =
            apply { this.publishing = value }

        /**
         * Converts the flag through StateBoolean.from; each call overwrites any earlier publishing
         * value, so the last call wins.
         */
        fun withPublishing(enabled: Boolean) =
            apply { this.publishing = StateBoolean.from(enabled) }

        fun withSendSettings(value: Update<AudioSendSettingsUpdate>) =
            apply { this.sendSettings = value }

        /**
         * Any field never set stays null in the result.
         */
        fun build() = MicrophonePublishingSettingsUpdate(
            isPublishing = publishing,
            sendSettings = sendSettings,
        )
    }
}
