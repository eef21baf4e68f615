package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * The configuration of a joined call.
 *
 * @property roomUrl The URL of the call's room.
 */
@Serializable
data class CallConfiguration(val roomUrl: String)
