package co.torvavel.settings

import co.torvavel.util.UpdateSerializer
import kotlinx.serialization.Serializable

/**
 * A change to a setting of type [T]. Every property of this type is written by UpdateSerializer.
 */
@Serializable(with = UpdateSerializer::class)
interface Update<T>
