/*
 * Checks how kotlinx.serialization decodes model and settings types from JSON: that
 * findAudioDevice matches an audio entry by comparing its deviceId with the AudioDeviceType's
 * name, and which keys must be present and which fall back to defaults.
 */
package co.torvavel.model

import co.torvavel.model.livestream.StartLiveStreamProperties
import co.torvavel.settings.VideoSendSettings
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class DecodeRulesTest {
    @Test
    fun findsTheAudioDeviceWhoseIdIsTheTypesName() {
        val devices = Json.decodeFromString<AvailableDevices>(
            """{"camera":[],"microphone":[],"speaker":[],"audio":[
            {"deviceId":"earpiece","groupId":"g","kind":"audio","label":"Phone"},
            {"deviceId":"wired","groupId":"g","kind":"audio","label":"Jack"}]}"""
        )

        // The "wired" entry is the second in the list, so the "earpiece" entry before it is passed
        // over rather than taken as the first audio device.
        assertEquals("Jack", devices.findAudioDevice(AudioDeviceType.wired)?.label)
        // No entry has deviceId "bluetooth", so the lookup gives null.
        assertNull(devices.findAudioDevice(AudioDeviceType.bluetooth))
    }

    @Test
    fun requiredAndOptionalKeys() {
        // At least one property with no default is absent from this JSON, so decoding fails with
        // MissingFieldException.
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString<StartLiveStreamProperties>(
                """{"endpoints":{"urls":["rtmp://live.test/a"]},"streamingSettings":null,"streamId":"s1"}"""
            )
        }
        // allowAdaptiveLayers is left out of this JSON, so it takes its default, which the next
        // line shows is false.
        val send = Json.decodeFromString<VideoSendSettings>("""{"maxQuality":"low","encodings":{},"preferredCodec":"h264"}""")
        assertFalse(send.allowAdaptiveLayers)
        // A participant with no "media" key still decodes, with media set to null.
        assertNull(Json.decodeFromString<Participant>("""{"id":"p1","info":{"isLocal":true}}""").media)
    }
}
