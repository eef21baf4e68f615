/*
 * Serializable Update with one mutable frame rate that stays null unless given.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Serializable
data class FrameRate(var frameRate: Int? = null) : Update<FrameRate>
