// Stand-in for the outside syntax library's element type.
package com.intellij.platform.syntax

class SyntaxElementType(val name: String)
