package co.torvavel.model.livestream

import kotlinx.serialization.Serializable

/**
 * Where a live stream is sent.
 *
 * @property urls The URLs of the stream's endpoints.
 */
@Serializable
data class LiveStreamEndpoints(val urls: List<String>)
