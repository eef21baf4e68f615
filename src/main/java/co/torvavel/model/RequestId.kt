package co.torvavel.model

import kotlinx.serialization.Serializable

/** The id of a request made to the call engine. */
@Serializable
data class RequestId(val id: Long)
