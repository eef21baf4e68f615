/*
 * A serializable update to a custom video track's publishing flag and send settings, with both
 * fields defaulting to null. Because it also implements Update of its own type, it can sit inside
 * other updates. The nested Builder gathers values in any order, and build copies them into a new
 * instance.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Serializable
public data class CustomVideoTrackPublishingSettingsUpdate(
    /**
     * Update whether the custom video track should be published.
     */
    val isPublishing: Update<StateBoolean>? = null,
    /**
     * Update to the send settings of the custom video track.
     */
    val sendSettings: Update<VideoSendSettingsUpdate>? = null
) : Update<CustomVideoTrackPublishingSettingsUpdate> {
  /**
   * Prints both fields by name, and nested updates appear through their own toString.
   */
  override fun toString() = "CustomVideoTrackPublishingSettingsUpdate(" +
      "isPublishing=$isPublishing, " +
      "sendSettings=$sendSettings" +
      ")"

  /**
   * Equal only to another instance whose two fields compare equal, and a null field matches only
   * null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomVideoTrackPublishingSettingsUpdate) return false
    if (isPublishing != other.isPublishing) return false
    if (sendSettings != other.sendSettings) return false

    return true
  }

  /**
   * Computed as 31 * hash(isPublishing) + hash(sendSettings), with null counting as 0; for
   * example, hashes 2 and 5 give 67.
   */
  override fun hashCode() = 31 * (isPublishing?.hashCode() ?: 0) +
      (sendSettings?.hashCode() ?: 0)

  public class Builder {
    private var isPublishing: Update<StateBoolean>? = null
    private var sendSettings: Update<VideoSendSettingsUpdate>? = null

    public fun withPublishing(value: Update<StateBoolean>): Builder = apply {
      isPublishing = value
    }

    // The Boolean overload converts through StateBoolean.from, and whichever withPublishing call
    // runs last wins.
    public fun withPublishing(enabled: Boolean): Builder = apply {
      isPublishing = StateBoolean.from(enabled)
    }

    public fun withSendSettings(value: Update<VideoSendSettingsUpdate>): Builder = apply {
      sendSettings = value
    }

    // Fields never set stay null, and build can be called repeatedly.
    public fun build(): CustomVideoTrackPublishingSettingsUpdate =
        CustomVideoTrackPublishingSettingsUpdate(isPublishing, sendSettings)
  }
}
