package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * Updates its own type; facingMode defaults to null when not given.
 */
@Serializable
data class FacingModeUpdate(var facingMode: FacingMode? = null) : Update<FacingModeUpdate>
