/*
 * Selects how strictly reference-name collection treats unexpected children.
 */
package org.jetbrains.kotlin.java.direct.util

internal enum class ReferenceSyntax {
    EXPRESSION,
    TYPE,
}
