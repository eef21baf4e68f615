/*
 * Serializable torch update whose mutable, nullable flag defaults to null.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Serializable
data class Torch(var torch: Boolean? = null) : Update<Torch> {

    override fun toString(): String = "Torch(torch=$torch)"

}
