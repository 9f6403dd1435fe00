package org.jetbrains.kotlin.name

/**
 * Nested classes are dotted in relativeClassName: Map.Entry of java.util.
 */
data class ClassId(val packageFqName: FqName, val relativeClassName: FqName) {
    fun asSingleFqName() = packageFqName.child(relativeClassName.asString())
}
