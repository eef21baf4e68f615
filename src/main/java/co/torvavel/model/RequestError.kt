package co.torvavel.model

import kotlinx.serialization.Serializable

/** Why a request to the call engine failed. */
@Serializable
data class RequestError(val message: String)
