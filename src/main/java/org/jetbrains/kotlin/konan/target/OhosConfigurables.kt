/*
 * Reads OHOS toolchain, linker and sysroot settings through the inherited target and host-target
 * lookups. The non-null-asserted entries throw if the lookup yields null, while
 * additionalTargetSysRoot may be null.
 */
package org.jetbrains.kotlin.konan.target

interface OhosConfigurables : ClangFlags, Configurables {
    override val targetToolchain
        get() = hostTargetString("targetToolchain")
    val dynamicLinker get() = targetString("dynamicLinker")!!
    val abiSpecificLibraries get() = targetList("abiSpecificLibraries")
    val crtFilesLocation get() = targetString("crtFilesLocation")!!
    val linker get() = hostTargetString("linker")
    val linkerHostSpecificFlags get() = hostTargetList("linkerHostSpecificFlags")
    val absoluteLinker get() = absolute(linker)
    val additionalTargetSysRoot get() = targetString("additionalTargetSysRoot.ohos")
}
