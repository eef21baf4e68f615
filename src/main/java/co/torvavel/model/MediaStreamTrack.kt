package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * A reference to a media stream track.
 *
 * @property id The ID of the track.
 */
@Serializable
data class MediaStreamTrack(val id: String)
