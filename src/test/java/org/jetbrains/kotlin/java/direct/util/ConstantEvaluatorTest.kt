/*
 * Tests reading name parts from light Java reference trees, and resolving qualified or statically
 * imported members. The shared context imports java.util.Map, imports Integer.MAX_VALUE
 * statically, and knows both java.util.Map.Entry and app.Map.Entry, so the tests can show an
 * import winning over the file's package.
 */
package org.jetbrains.kotlin.java.direct.util

import com.intellij.java.syntax.element.JavaSyntaxElementType.JAVA_CODE_REFERENCE
import com.intellij.java.syntax.element.JavaSyntaxElementType.REFERENCE_EXPRESSION
import com.intellij.java.syntax.element.JavaSyntaxElementType.REFERENCE_PARAMETER_LIST
import com.intellij.java.syntax.element.JavaSyntaxTokenType.C_STYLE_COMMENT
import com.intellij.java.syntax.element.JavaSyntaxTokenType.DOT
import com.intellij.java.syntax.element.JavaSyntaxTokenType.IDENTIFIER
import com.intellij.platform.syntax.SyntaxElementType
import com.intellij.platform.syntax.element.SyntaxTokenTypes.WHITE_SPACE
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import org.jetbrains.kotlin.java.direct.resolution.JavaResolutionContext
import org.jetbrains.kotlin.kmp.tree.LightNode
import org.jetbrains.kotlin.kmp.tree.LightSyntaxTree
import org.jetbrains.kotlin.name.ClassId
import org.jetbrains.kotlin.name.FqName

class ConstantEvaluatorTest {
    private val dot = LightNode(DOT, ".")
    /**
     * A type neither reader takes as a name part: referenceNameParts returns null on it, while
     * typeReferenceNameParts passes over it.
     */
    private val unexpected = LightNode(SyntaxElementType("EXPRESSION_LIST"), "()")
    private val integer = ClassId(FqName("java.lang"), FqName("Integer"))
    private val entry = ClassId(FqName("java.util"), FqName("Map.Entry"))
    private val context = JavaResolutionContext(
        FqName("app"),
        setOf(integer, entry, ClassId(FqName("java.util"), FqName("Map")), ClassId(FqName("app"), FqName("Map.Entry"))),
        singleTypeImports = listOf(FqName("java.util.Map")),
        staticImports = listOf(FqName("java.lang.Integer.MAX_VALUE")),
    )
    /**
     * Expected result for Integer.MAX_VALUE: the qualifier text as written, the resolved class and
     * the member name.
     */
    private val maxValue = StaticMemberReference("java.lang.Integer", integer, "MAX_VALUE")

    private fun identifier(name: String) = LightNode(IDENTIFIER, name)

    private fun qualified(vararg parts: String) = resolveQualifiedMemberReference(parts.toList(), context)

    @Test
    fun referenceNamePartsReadsNestedExpressions() {
        val lang = LightNode(REFERENCE_EXPRESSION, LightNode(REFERENCE_EXPRESSION, identifier("java")), dot, identifier("lang"))
        // The whitespace and comment between the dot and Integer must be skipped, not read as name
        // parts.
        val integer = LightNode(REFERENCE_EXPRESSION, lang, LightNode(WHITE_SPACE, " "), dot, LightNode(C_STYLE_COMMENT, "/**/"), identifier("Integer"))
        val reference = LightNode(REFERENCE_EXPRESSION, integer, dot, identifier("MAX_VALUE"))
        val call = LightNode(REFERENCE_EXPRESSION, reference, unexpected)
        val tree = LightSyntaxTree(call)
        // Nested qualifiers flatten left to right into four parts.
        assertEquals(listOf("java", "lang", "Integer", "MAX_VALUE"), tree.referenceNameParts(reference))
        assertNull(tree.referenceNameParts(call))
        // A reference with no identifier yields null, not an empty list.
        assertNull(tree.referenceNameParts(LightNode(REFERENCE_EXPRESSION, dot)))
    }

    @Test
    fun typeReferenceNamePartsPassesOverParametersAndTheUnexpected() {
        // A REFERENCE_EXPRESSION inside a type reference is not read, so x never appears.
        val java = LightNode(JAVA_CODE_REFERENCE, identifier("java"), LightNode(REFERENCE_EXPRESSION, identifier("x")))
        val util = LightNode(JAVA_CODE_REFERENCE, java, dot, identifier("util"), unexpected)
        // Type arguments in REFERENCE_PARAMETER_LIST are left out, so K is dropped.
        val map = LightNode(JAVA_CODE_REFERENCE, util, dot, identifier("Map"), LightNode(REFERENCE_PARAMETER_LIST, identifier("K")))
        assertEquals(listOf("java", "util", "Map"), LightSyntaxTree(map).typeReferenceNameParts(map))
    }

    @Test
    fun resolveQualifiedMemberReferenceScopesTheFirstSegment() {
        assertEquals(maxValue, qualified("java", "lang", "Integer", "MAX_VALUE"))
        // Only the first segment is scoped: Integer is found through java.lang, while the
        // qualifier keeps the written text.
        assertEquals(maxValue.copy(qualifier = "Integer"), qualified("Integer", "MAX_VALUE"))
        // Map matches the single-type import java.util.Map, which wins over app's own Map.Entry.
        assertEquals(StaticMemberReference("Map.Entry", entry, "X"), qualified("Map", "Entry", "X"))
        // Unknown qualifiers still give a reference, with a null class.
        assertEquals(StaticMemberReference("a.B", null, "X"), qualified("a", "B", "X"))
        assertEquals(StaticMemberReference("", null, "X"), qualified("X"))
    }

    @Test
    fun resolveSingleStaticImportFindsTheImportedMember() {
        assertEquals(maxValue, resolveSingleStaticImport("MAX_VALUE", context))
        // Only members named by a static import resolve; MIN_VALUE is not imported.
        assertNull(resolveSingleStaticImport("MIN_VALUE", context))
    }
}
