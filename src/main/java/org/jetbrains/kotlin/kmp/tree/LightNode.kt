/*
 * A minimal immutable syntax node. The vararg constructor builds a composite whose text is its
 * children's texts concatenated in order.
 */
package org.jetbrains.kotlin.kmp.tree

import com.intellij.platform.syntax.SyntaxElementType

class LightNode(private val type: SyntaxElementType, private val text: CharSequence, private val children: List<LightNode> = emptyList()) {
    constructor(type: SyntaxElementType, vararg children: LightNode) :
        this(type, children.joinToString("") { it.text }, children.toList())

    fun getType() = type

    fun getText() = text

    fun getChildren() = children
}
