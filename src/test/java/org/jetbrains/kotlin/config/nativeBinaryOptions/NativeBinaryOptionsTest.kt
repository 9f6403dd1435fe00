/*
 * Checks that each named constant of the two binary-option enums carries the expected code, from 0
 * to 2.
 */
package org.jetbrains.kotlin.config.nativeBinaryOptions

import kotlin.test.Test
import kotlin.test.assertEquals

class NativeBinaryOptionsTest {
    @Test
    fun modesPickedByNameCarryTheirCodes() {
        assertEquals(listOf(0, 1, 2), listOf("NATIVE", "CRT", "RUNTIME_SWITCH").map { MemoryManagerMode.valueOf(it).value })
        assertEquals(listOf(0, 1, 2), listOf("ALL", "RUNTIME", "NORUNTIME").map { RuntimeEmissionMode.valueOf(it).value })
    }
}
