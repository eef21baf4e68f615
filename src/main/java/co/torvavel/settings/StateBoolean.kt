/*
 * Enable and Disable stand for on and off, and from() returns their shared instances cast to an
 * Update of any type.
 */
package co.torvavel.settings

/**
 * An on/off toggle: [Enable] or [Disable], written as true or false.
 */
interface StateBoolean {
    companion object {
        /**
         * Returns the shared [Enable] for true and [Disable] for false, standing as an update of
         * any type.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> from(value: Boolean): Update<T> =
            (if (value) Enable.INSTANCE else Disable.INSTANCE) as Update<T>
    }
}
