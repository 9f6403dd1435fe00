// Stand-in for the outside Java syntax library's language definition: its comment token types.
package com.intellij.java.syntax

import com.intellij.java.syntax.element.JavaSyntaxTokenType

object JavaSyntaxDefinition {
    val comments = setOf(JavaSyntaxTokenType.END_OF_LINE_COMMENT, JavaSyntaxTokenType.C_STYLE_COMMENT)
}
