/*
 * Exposes linker flag lists read per target from properties, each split on spaces, and empty when
 * unset.
 */
package org.jetbrains.kotlin.konan.target

interface ClangFlags : Configurables {
    val linkerOptimizationFlags get() = targetList("linkerOptimizationFlags")
    val linkerNoDebugFlags get() = targetList("linkerNoDebugFlags")
    val linkerDynamicFlags get() = targetList("linkerDynamicFlags")
    val linkerKonanFlags get() = targetList("linkerKonanFlags")
}
