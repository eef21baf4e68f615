/*
 * Checks the exact JSON that Json.encodeToString writes for settings update objects made by their
 * builders, where each with-call sets one field and build() gives the finished update. The
 * expected strings show the wire shapes. On/off choices are written as bare booleans or as the
 * words subscribed and unsubscribed. Wrapped values become one-key objects. Custom tracks become
 * maps keyed by track name, and the custom track maps appear as {} even when never set.
 */
package co.torvavel.settings

import co.torvavel.model.customtrack.CustomTrackName
import co.torvavel.settings.subscription.AudioSubscriptionSettingsUpdate
import co.torvavel.settings.subscription.MediaSubscriptionSettingsUpdate
import co.torvavel.settings.subscription.Subscribed
import co.torvavel.settings.subscription.VideoReceiveSettingsUpdate
import co.torvavel.settings.subscription.VideoSubscriptionSettingsUpdate
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsUpdateTest {
    @Test
    fun publishingUpdateEncodesTogglesAsBooleansAndTracksByName() {
        // withCamera(false) is written as bare false, while withMicrophone takes a nested update
        // that is written as an object.
        val update = PublishingSettingsUpdate.Builder()
            .withCamera(false)
            .withMicrophone(
                MicrophonePublishingSettingsUpdate.Builder()
                    .withPublishing(true)
                    .withSendSettings(AudioSendSettingsUpdate(maxBitrate = BitRate(64000)))
                    .build()
            )
            .withCustomVideo(CustomTrackName("board"), CustomVideoTrackPublishingSettingsUpdate.Builder().withPublishing(true).build())
            .build()

        // BitRate(64000) becomes {"bitRate":64000}, and customAudio is never set yet still appears
        // as an empty map.
        assertEquals(
            """{"camera":false,"microphone":{"isPublishing":true,"sendSettings":{"maxBitrate":{"bitRate":64000}}},""" +
                """"customVideo":{"board":{"isPublishing":true}},"customAudio":{}}""",
            Json.encodeToString(update)
        )
    }

    @Test
    fun subscriptionUpdateEncodesStatesAsWords() {
        // Subscribed() is written as the word "subscribed", and withSubscriptionState(false) below
        // is written as "unsubscribed".
        val update = MediaSubscriptionSettingsUpdate.Builder()
            .withMicrophone(Subscribed())
            .withCamera(
                VideoSubscriptionSettingsUpdate.Builder()
                    .withSubscriptionState(false)
                    .withReceiveSettings(VideoReceiveSettingsUpdate(VideoMaxQualityUpdate(VideoSendSettingsMaxQuality.low)))
                    .build()
            )
            .withCustomAudio(CustomTrackName("music"), AudioSubscriptionSettingsUpdate.Builder().withSubscriptionState(true).build())
            .build()

        // VideoMaxQualityUpdate wraps the quality in its own object, so "maxQuality" appears
        // nested inside "maxQuality".
        assertEquals(
            """{"microphone":"subscribed","camera":{"subscriptionState":"unsubscribed","receiveSettings":{"maxQuality":{"maxQuality":"low"}}},""" +
                """"customAudio":{"music":{"subscriptionState":"subscribed"}},"customVideo":{}}""",
            Json.encodeToString(update)
        )
    }

    @Test
    fun videoSendAndTrackUpdatesEncodeOnlyWhatIsSet() {
        // Each wrapper becomes a one-key object: BitRate under bitRate, FrameRate under frameRate,
        // and Scale(4f) under scale, written as 4.0.
        val encoding = VideoEncodingSettingsUpdate.Builder()
            .withMaxBitrate(BitRate(80000))
            .withMaxFramerate(FrameRate(10))
            .withScaleResolutionDownBy(Scale(4f))
            .build()
        // The encodings map is keyed by quality name and nested under "settings", while
        // StateBoolean.from(true) is written as bare true.
        val send = VideoSendSettingsUpdate.Builder()
            .withMaxQuality(VideoMaxQualityUpdate(VideoSendSettingsMaxQuality.medium))
            .withEncodings(VideoEncodingsSettingsUpdate(mapOf(VideoSendSettingsMaxQuality.low to encoding)))
            .withPreferredCodec(CodecNameUpdate(CodecName.h264))
            .withAllowAdaptiveLayers(StateBoolean.from(true))
            .build()
        // Only sendSettings is set, and it is the only key in the expected JSON.
        val screen: ScreenVideoPublishingSettingsUpdate = ScreenVideoPublishingSettingsUpdate.Builder().withSendSettings(send).build()
        // Only deviceId, width, torch and zoom are set, and only those four keys appear in the
        // expected JSON, each as a one-key object.
        val track = VideoMediaTrackSettingsUpdate.Builder()
            .withDeviceId(Device("cam-1"))
            .withWidth(Width(640))
            .withTorch(true)
            .withZoom(2.0)
            .build()

        assertEquals(
            """{"sendSettings":{"maxQuality":{"maxQuality":"medium"},"encodings":{"settings":{"low":""" +
                """{"maxBitrate":{"bitRate":80000},"maxFramerate":{"frameRate":10},"scaleResolutionDownBy":{"scale":4.0}}}},""" +
                """"preferredCodec":{"codecName":"h264"},"allowAdaptiveLayers":true}}""",
            Json.encodeToString(screen)
        )
        // withZoom(2.0) is written under the key "zoomRatio", not "zoom", while withTorch(true)
        // gives {"torch":true}.
        assertEquals(
            """{"deviceId":{"id":"cam-1"},"width":{"width":640},"torch":{"torch":true},"zoom":{"zoomRatio":2.0}}""",
            Json.encodeToString(track)
        )
    }
}
