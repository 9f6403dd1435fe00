/*
 * Enumerates runtime emission modes, each carrying a fixed integer code.
 */
package org.jetbrains.kotlin.config.nativeBinaryOptions

enum class RuntimeEmissionMode(val value: Int) {
    ALL(0),
    RUNTIME(1),
    NORUNTIME(2);
}
