// Stand-in for the outside Java syntax library's token and composite element types.
package com.intellij.java.syntax.element

import com.intellij.platform.syntax.SyntaxElementType

object JavaSyntaxTokenType {
    val IDENTIFIER = SyntaxElementType("IDENTIFIER")
    val DOT = SyntaxElementType("DOT")
    val END_OF_LINE_COMMENT = SyntaxElementType("END_OF_LINE_COMMENT")
    val C_STYLE_COMMENT = SyntaxElementType("C_STYLE_COMMENT")
}

object JavaSyntaxElementType {
    val JAVA_CODE_REFERENCE = SyntaxElementType("JAVA_CODE_REFERENCE")
    val REFERENCE_EXPRESSION = SyntaxElementType("REFERENCE_EXPRESSION")
    val REFERENCE_PARAMETER_LIST = SyntaxElementType("REFERENCE_PARAMETER_LIST")
}
