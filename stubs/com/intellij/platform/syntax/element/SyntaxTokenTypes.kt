// Stand-in for the outside syntax library's common token types.
package com.intellij.platform.syntax.element

import com.intellij.platform.syntax.SyntaxElementType

object SyntaxTokenTypes {
    val WHITE_SPACE = SyntaxElementType("WHITE_SPACE")
}
