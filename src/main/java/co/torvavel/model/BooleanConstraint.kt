package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * The exact value may be missing from decoded input and then stays null.
 */
@Serializable
data class BooleanConstraint(
    val exact: Boolean? = null,
)
