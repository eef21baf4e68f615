/*
 * Serializable Update with one mutable height that stays null unless given.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Serializable
data class Height(var height: Int? = null) : Update<Height>
