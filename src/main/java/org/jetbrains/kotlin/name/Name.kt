/*
 * A single simple name, as FqName.shortName returns it.
 */
package org.jetbrains.kotlin.name

data class Name(private val identifier: String) {
    fun asString() = identifier
}
