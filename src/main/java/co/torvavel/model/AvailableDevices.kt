/*
 * Serializable grouping of media devices by kind, where the device lookup scans only the audio
 * list.
 */
package co.torvavel.model

import kotlinx.serialization.Serializable

@Serializable
data class AvailableDevices(
  val camera: List<MediaDeviceInfo>,
  val microphone: List<MediaDeviceInfo>,
  val speaker: List<MediaDeviceInfo>,
  val audio: List<MediaDeviceInfo>
) {
  fun findAudioDevice(deviceType: AudioDeviceType): MediaDeviceInfo? {
    for (device: MediaDeviceInfo in audio) {
      // Exact match on the type's toString(); the first match wins, otherwise null.
      if (device.deviceId == deviceType.toString()) {
        return device
      }
    }
    return null
  }
}
