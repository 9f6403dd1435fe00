/*
 * Aliases java.io.File and recognizes Unix static libraries by their .a suffix.
 */
package org.jetbrains.kotlin.konan.file

typealias File = java.io.File

fun isUnixStaticLib(path: String) = path.endsWith(".a")
