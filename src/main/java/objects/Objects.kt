/*
 * A null check callable on any value, null included.
 */
package objects

fun Any?.isNull(): Boolean = this == null
