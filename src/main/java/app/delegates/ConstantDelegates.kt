/*
 * Creates a read-only delegate that returns the fixed value on every read.
 */
package app.delegates

import kotlin.properties.ReadOnlyProperty

fun <T : Any> constant(value: T): ReadOnlyProperty<Any, T> = ReadOnlyProperty { _, _ ->
    value
}
