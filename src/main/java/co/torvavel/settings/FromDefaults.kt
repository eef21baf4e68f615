/*
 * Serializable Update marker with no fields, usable for any T.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Serializable
internal class FromDefaults<T> : Update<T>
