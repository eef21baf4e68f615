/*
 * Serializable marker with no fields that is both an Update and a StateBoolean.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

@Serializable
internal class Enable<T> : Update<T>, StateBoolean {
    companion object {
        /**
         * A single shared instance typed as Any, which works because the class holds no fields.
         */
        internal val INSTANCE = Enable<Any>()
    }
}
