/*
 * A dotted name. The parent of "a" is empty, and the child "b" of an empty name is "b", not ".b".
 */
package org.jetbrains.kotlin.name

data class FqName(private val name: String) {
    fun asString() = name

    fun parent() = FqName(name.substringBeforeLast('.', ""))

    fun shortName() = Name(name.substringAfterLast('.'))

    fun child(childName: String) = FqName(if (name.isEmpty()) childName else "$name.$childName")
}
