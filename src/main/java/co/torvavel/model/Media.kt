package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * A participant's media tracks; a track the participant doesn't send is null.
 */
@Serializable
data class Media(
    val camera: MediaStreamTrack? = null,
    val microphone: MediaStreamTrack? = null,
)
