package co.torvavel.model

import kotlinx.serialization.Serializable

/** Used to describe what media features the caller requires.
 *
 * @property deviceId The ID of the video device.
 * @property facingMode The direction the video device is facing.
 * @property frameRate The frame-rate.
 * @property height The target video height.
 * @property width The target video width.
 * @property aspectRatio The expected aspect ratio
 * @property torch Used to turn the video device's torch on or off.
 * @property zoomRatio The zoom factor to use with the camera.
 * @property dailyVideoProcessor A constraint to send to Daily video processors
 * @property dailyVideoProcessorData Data to send to the video processor (dailyVideoProcessor).
 */
@Serializable
data class VideoConstraints(
    val deviceId: DeviceIdConstraint? = null,
    val facingMode: FacingModeConstraint? = null,
    val frameRate: NumericConstraint<Float>? = null,
    val height: NumericConstraint<Int>? = null,
    val width: NumericConstraint<Int>? = null,
    val aspectRatio: NumericConstraint<Float>? = null,
    val torch: BooleanConstraint? = null,
    val zoomRatio: NumericConstraint<Float>? = null,
    val dailyVideoProcessor: DailyVideoProcessorConstraint? = null,
    val dailyVideoProcessorData: String? = null
)
