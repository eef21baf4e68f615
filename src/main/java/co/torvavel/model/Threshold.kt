/*
 * Three network quality levels, decoded from threshold fields by name.
 */
package co.torvavel.model

import kotlinx.serialization.Serializable

/** The network quality threshold. */
@Serializable
enum class Threshold {
    good,
    low,
    veryLow,
}
