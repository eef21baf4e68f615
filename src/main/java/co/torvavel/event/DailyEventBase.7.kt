package co.torvavel.event

import co.torvavel.model.DetailedNetworkStats
import co.torvavel.model.NetworkStats
import co.torvavel.model.Threshold
import co.torvavel.model.recording.RecordingStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator(discriminator = "action")
abstract class DailyEventBase {

    /**
     * Carries updated network statistics together with the current quality
     * and threshold, and the previous threshold if one is known.
     */
    @Serializable
    @SerialName("network-stats-updated")
    internal data class NetworkStatsUpdated(
        var stats: DetailedNetworkStats,
        var quality: Int,
        var threshold: Threshold,
        var previousThreshold: Threshold? = null,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            // The decoded fields are repacked into a NetworkStats for the visitor;
            // previousThreshold stays null when the payload omits it.
            visitor.onNetworkStatsUpdated(
                NetworkStats(
                    stats,
                    quality,
                    threshold,
                    previousThreshold
                )
            )
        }
    }

    @Serializable
    @SerialName("recording-started")
    internal data class RecordingStarted(
        val status: RecordingStatus,
    ) : DailyEventBase() {
        override fun visit(visitor: DailyEventVisitor) {
            visitor.onRecordingStarted(
                status
            )
        }
    }
}
