package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * A generic scale value.
 */
@Serializable
public data class Scale(var scale: Float? = null) : Update<Scale>
