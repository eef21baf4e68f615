/*
 * Holds a serializable screen video publishing update with two optional parts, a publishing flag
 * update and a send-settings update, both defaulting to null. The nested builder collects them
 * through chained setters and passes them unchanged to the constructor.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Suppress("MemberVisibilityCanBePrivate")
@Serializable
data class ScreenVideoPublishingSettingsUpdate(val isPublishing: Update<out StateBoolean>? = null, val sendSettings: Update<VideoSendSettingsUpdate>? = null) : Update<ScreenVideoPublishingSettingsUpdate> {
    class Builder {
        private var publishing: Update<out StateBoolean>? = null
        private var sendSettings: Update<VideoSendSettingsUpdate>? = null

        // Builds a screen video publishing update from the collected values.
        fun build(): ScreenVideoPublishingSettingsUpdate {
            return ScreenVideoPublishingSettingsUpdate(publishing, sendSettings)
        }

        fun withPublishing(value: Update<out StateBoolean>): Builder {
            publishing = value
            return this
        }

        /**
         * Converts the plain flag through StateBoolean.from; both overloads write the same field,
         * so whichever is called last wins.
         */
        fun withPublishing(enabled: Boolean): Builder {
            publishing = StateBoolean.from(enabled)
            return this
        }

        fun withSendSettings(value: Update<VideoSendSettingsUpdate>): Builder {
            this.sendSettings = value
            return this
        }
    }

    override fun toString(): String = "ScreenVideoPublishingSettingsUpdate(" + "isPublishing=$isPublishing, sendSettings=$sendSettings)"

}
