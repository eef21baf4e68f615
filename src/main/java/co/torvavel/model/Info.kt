package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * Information about a participant.
 *
 * @property isLocal Whether the participant is this client's own.
 */
@Serializable
data class Info(val isLocal: Boolean)
