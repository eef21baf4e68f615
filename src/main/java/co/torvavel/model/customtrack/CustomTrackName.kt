package co.torvavel.model.customtrack

import co.torvavel.util.CustomTrackNameSerializer
import kotlinx.serialization.Serializable

/**
 * The name of a custom track, written as the bare name.
 */
@Serializable(with = CustomTrackNameSerializer::class)
data class CustomTrackName(val name: String)
