package co.torvavel.model

import kotlinx.serialization.json.JsonElement

/**
 * Any JSON value, as DailyJsonElementSerializer reads it.
 *
 * @property element The JSON value.
 */
data class DailyJsonElement(val element: JsonElement)
