/*
 * Serializable update carrying an optional zoom ratio, left null when unset.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Serializable
data class ZoomRatio(
    var zoomRatio: Double? = null
) : Update<ZoomRatio>
