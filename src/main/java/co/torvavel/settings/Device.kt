/*
 * A serializable update naming a device by an optional id that defaults to null.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Serializable
public data class Device(val id: String? = null) : Update<Device>
