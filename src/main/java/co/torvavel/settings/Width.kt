/*
 * Serializable Update that wraps an optional, mutable width, which defaults to null.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Serializable
data class Width(
    var width: Int? = null
) : Update<Width>
