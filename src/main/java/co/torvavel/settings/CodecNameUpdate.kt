package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * Updates its own type; codecName defaults to null when not given.
 */
@Serializable
data class CodecNameUpdate(var codecName: CodecName? = null) : Update<CodecNameUpdate>
