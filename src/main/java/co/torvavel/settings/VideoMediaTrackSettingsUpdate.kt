/*
 * Describes a partial change to a video track's settings, where each field holds an optional
 * Update and null leaves that setting out of the change. Every field is serialized through
 * UpdateSerializer, and the class is itself an Update, so it can be used wherever updates of this
 * type are taken. The nested Builder gathers values step by step, and build copies them into a new
 * instance.
 */
package co.torvavel.settings

import co.torvavel.util.UpdateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class VideoMediaTrackSettingsUpdate(
    @Serializable(with = UpdateSerializer::class)
    val deviceId: Update<Device>? = null,
    @Serializable(with = UpdateSerializer::class)
    val width: Update<Width>? = null,
    @Serializable(with = UpdateSerializer::class)
    val height: Update<Height>? = null,
    @Serializable(with = UpdateSerializer::class)
    val frameRate: Update<FrameRate>? = null,
    @Serializable(with = UpdateSerializer::class)
    val facingMode: Update<FacingModeUpdate>? = null,
    @Serializable(with = UpdateSerializer::class)
    val torch: Update<Torch>? = null,
    @Serializable(with = UpdateSerializer::class)
    val zoom: Update<ZoomRatio>? = null,
    @Serializable(with = UpdateSerializer::class)
    val processor: Update<VideoProcessor>? = null,
) : Update<VideoMediaTrackSettingsUpdate> {

    /**
     * Each with call overwrites any earlier value for the same setting, so the last call wins;
     * build may be called repeatedly and leaves unset settings null.
     */
    class Builder {
        private var deviceId: Update<Device>? = null
        private var width: Update<Width>? = null
        private var height: Update<Height>? = null
        private var frameRate: Update<FrameRate>? = null
        private var facingMode: Update<FacingModeUpdate>? = null
        /**
         * These three hold plain values, not Update wrappers, and are passed straight into the
         * Update-typed parameters in build.
         */
        private var torch: Torch? = null
        private var zoom: ZoomRatio? = null
        private var processor: VideoProcessor? = null

        fun withDeviceId(value: Update<Device>) = apply { deviceId = value }

        fun withWidth(value: Update<Width>) = apply { width = value }

        fun withHeight(value: Update<Height>) = apply { height = value }

        fun withFrameRate(value: Update<FrameRate>) = apply { frameRate = value }

        fun withFacingMode(value: Update<FacingModeUpdate>) = apply { facingMode = value }

        /**
         * The flag is always wrapped, so withTorch(false) still sets the field instead of leaving
         * it null.
         */
        fun withTorch(value: Boolean) = apply {
            torch = Torch(value)
        }

        /**
         * The Double is wrapped as given, with no range check here.
         */
        fun withZoom(value: Double) = apply {
            zoom = ZoomRatio(value)
        }

        fun withProcessor(value: VideoProcessor) = apply {
            processor = value
        }

        fun build() = VideoMediaTrackSettingsUpdate(
            deviceId = deviceId,
            width = width,
            height = height,
            frameRate = frameRate,
            facingMode = facingMode,
            torch = torch,
            zoom = zoom,
            processor = processor,
        )
    }
}
