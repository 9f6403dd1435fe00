/*
 * Turns Java reference nodes from a light syntax tree into ordered name segments and resolves them
 * as static member references. Segment collection walks child nodes recursively, keeping
 * identifiers; expression mode fails on any unexpected child, while type mode skips it. Resolution
 * either splits off the last segment as the member and resolves the rest as a class qualifier, or
 * looks a bare name up among the static imports.
 */
package org.jetbrains.kotlin.java.direct.util

import com.intellij.java.syntax.JavaSyntaxDefinition
import com.intellij.java.syntax.element.JavaSyntaxElementType
import com.intellij.java.syntax.element.JavaSyntaxTokenType
import com.intellij.platform.syntax.element.SyntaxTokenTypes
import org.jetbrains.kotlin.java.direct.resolution.JavaResolutionContext
import org.jetbrains.kotlin.java.direct.resolution.getStaticImport
import org.jetbrains.kotlin.java.direct.resolution.resolve
import org.jetbrains.kotlin.java.direct.resolution.resolveImportedClassName
import org.jetbrains.kotlin.kmp.tree.LightNode
import org.jetbrains.kotlin.kmp.tree.LightSyntaxTree

private fun LightSyntaxTree.collectReferenceNameParts(node: LightNode, syntax: ReferenceSyntax): List<String>? {
    val parts = mutableListOf<String>()

    // Because all stops at the first rejected child, one false anywhere in the subtree makes the
    // whole walk fail; identifiers are added in tree order, so a.b.c yields [a, b, c].
    fun collect(current: LightNode): Boolean = current.getChildren().all { child ->
        when (child.getType()) {
            JavaSyntaxTokenType.IDENTIFIER -> {
                parts.add(child.getText().toString())
                true
            }
            JavaSyntaxElementType.JAVA_CODE_REFERENCE -> collect(child)
            // In type mode a nested reference expression is accepted without collecting its
            // identifiers.
            JavaSyntaxElementType.REFERENCE_EXPRESSION -> syntax != ReferenceSyntax.EXPRESSION || collect(child)
            JavaSyntaxTokenType.DOT,
            JavaSyntaxElementType.REFERENCE_PARAMETER_LIST,
            SyntaxTokenTypes.WHITE_SPACE,
            -> true
            in JavaSyntaxDefinition.comments -> true
            // Type references skip unexpected children; expression references reject them.
            else -> syntax != ReferenceSyntax.EXPRESSION
        }
    }

    // A null result is only possible in expression mode, after a rejected child.
    return if (collect(node)) parts else null
}

/**
 * Returns null both for a rejected reference and for one with no identifiers.
 */
fun LightSyntaxTree.referenceNameParts(node: LightNode): List<String>? = collectReferenceNameParts(node, ReferenceSyntax.EXPRESSION)?.takeIf { it.isNotEmpty() }

/**
 * Type mode never rejects, so this always yields a list, possibly empty.
 */
fun LightSyntaxTree.typeReferenceNameParts(node: LightNode): List<String> = collectReferenceNameParts(node, ReferenceSyntax.TYPE).orEmpty()

/**
 * The parts must be non-empty, since last() throws on an empty list; for [Outer, Inner, NAME] the
 * qualifier is Outer.Inner and the member is NAME.
 */
internal fun resolveQualifiedMemberReference(referenceParts: List<String>, resolutionContext: JavaResolutionContext): StaticMemberReference {
    val qualifierParts = referenceParts.dropLast(1)
    val qualifier = qualifierParts.joinToString(separator = ".")
    return StaticMemberReference(
        qualifier = qualifier,
        qualifierClassId = resolve(resolutionContext, qualifier),
        memberName = referenceParts.last(),
    )
}

internal fun resolveSingleStaticImport(name: String, resolutionContext: JavaResolutionContext): StaticMemberReference? {
    // With no static import for the name this returns null; otherwise the import's parent name is
    // the qualifier and its short name is the member.
    val staticImport = resolutionContext.getStaticImport(name) ?: return null
    val qualifier = staticImport.parent()
    val qualifierName = qualifier.asString()
    return StaticMemberReference(
        qualifier = qualifierName,
        qualifierClassId = resolveImportedClassName(resolutionContext, qualifier),
        memberName = staticImport.shortName().asString(),
    )
}
