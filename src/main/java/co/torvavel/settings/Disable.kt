/*
 * A serializable marker that is both an Update and a StateBoolean, with one shared instance kept
 * in INSTANCE.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

/**
 * Disable a setting.
 */
@Serializable
public class Disable<T> internal constructor() : Update<T>, StateBoolean {
  public companion object {
    internal val INSTANCE: Disable<Any> = Disable()
  }
}
