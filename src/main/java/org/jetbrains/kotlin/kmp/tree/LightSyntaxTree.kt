/*
 * Wraps a root LightNode as receiver for tree-level functions.
 */
package org.jetbrains.kotlin.kmp.tree

class LightSyntaxTree(val root: LightNode)
