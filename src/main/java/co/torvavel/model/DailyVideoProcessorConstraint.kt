package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * The video processor's type may be missing from decoded input and then stays null.
 */
@Serializable
data class DailyVideoProcessorConstraint(
    val ideal: String? = null,
)
