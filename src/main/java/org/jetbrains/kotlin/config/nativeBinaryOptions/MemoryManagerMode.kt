/*
 * Enumerates memory manager modes, each paired with a fixed integer code.
 */
package org.jetbrains.kotlin.config.nativeBinaryOptions

enum class MemoryManagerMode(val value: Int) {
    NATIVE(0),
    CRT(1),
    RUNTIME_SWITCH(2);
}
