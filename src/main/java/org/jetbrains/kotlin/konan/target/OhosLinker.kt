/*
 * Builds the OHOS link step by calling the configured linker directly rather than through a
 * compiler driver. Static library outputs are archived with llvm-ar. Executables and shared
 * libraries get a single linker command whose argument order matters: sysroot and ELF options, CRT
 * start objects, search paths, object files, compiler-rt builtins, optional sanitizer runtimes,
 * libraries, then CRT end objects.
 */
package org.jetbrains.kotlin.konan.target

import org.jetbrains.kotlin.konan.exec.Command
import org.jetbrains.kotlin.konan.file.File
import org.jetbrains.kotlin.konan.file.isUnixStaticLib

internal class OhosLinker(targetProperties: OhosConfigurables)
    : LinkerFlags(targetProperties), OhosConfigurables by targetProperties {
    /**
     * Each ABI-specific entry is resolved under the absolute sysroot, so an entry x becomes
     * -L<sysroot>/x.
     */
    private val specificLibs = abiSpecificLibraries.map { "-L${absoluteTargetSysRoot}/${it}" }
    private val llvmAr = "${absoluteTargetToolchain}/bin/llvm-ar"

    override val useCompilerDriverAsLinker: Boolean
        get() = false

    override fun filterStaticLibraries(binaries: List<String>): List<String> {
        return binaries.filter { isUnixStaticLib(it) }
    }

    override fun LinkerArguments.finalLinkCommands(): List<Command> {
        // Static libraries bypass the linker and are archived with llvm-ar from the toolchain's
        // bin directory.
        if (kind == LinkerOutputKind.STATIC_LIBRARY) {
            return llvmArStaticLibraryCommands(llvmAr, executable, objectFiles, staticLibraries,
                                               tempFiles)
        }

        val librariesArgs = asGccSpreadArgument(staticLibraries, "libraries", tempFiles)
        val dynamic = kind == LinkerOutputKind.DYNAMIC_LIBRARY
        val targetToolchain = absoluteTargetToolchain
        val crtPrefix = "$absoluteTargetSysRoot/$crtFilesLocation"
        // Maps the target to the triple-named subdirectory used for compiler-rt and toolchain
        // libraries, and any other target fails with an error.
        val targetLibDir = when (target) {
            KonanTarget.OHOS_X64 -> "x86_64-linux-ohos"
            KonanTarget.OHOS_ARM64 -> "aarch64-linux-ohos"
            else -> error("Unexpected OHOS target: $target")
        }
        val targetLib = "$targetToolchain/lib/clang/${llvmVersion}/lib/$targetLibDir"
        val command = Command(absoluteLinker).apply {
            +"--sysroot=${absoluteTargetSysRoot}"

            +"-export-dynamic"
            +"-z"
            +"relro"
            +"--build-id"
            +"--eh-frame-hdr"
            +"-dynamic-linker"
            +dynamicLinker
            linkerHostSpecificFlags.forEach {
                +it
            }
            +"-o"
            +executable
            // Only executables get the Scrt1.o start-up object, while shared libraries begin with
            // crti.o and crtbegin.
            if (kind == LinkerOutputKind.EXECUTABLE) {
                +"$crtPrefix/Scrt1.o"
            }
            +"$crtPrefix/crti.o"
            +"${targetLib}/clang_rt.crtbegin.o"
            +"--hash-style=gnu"

            +"-L${targetToolchain}/lib/$targetLibDir"
            +"-L${targetToolchain}/lib/$targetLibDir/c++"
            +specificLibs
            // The extra sysroot is optional, and when it is set its usr/lib/<triple> directory
            // joins the search path.
            additionalTargetSysRoot?.let {
                +"-L${absolute(it)}/usr/lib/$targetLibDir"
            }

            if (optimize) {
                +linkerOptimizationFlags
            }
            if (!debug) {
                +linkerNoDebugFlags
            }
            // The soname is the output's file name, so out/libfoo.so gets --soname=libfoo.so.
            if (dynamic) {
                +linkerDynamicFlags
                +"--soname=${File(executable).name}"
            }

            +objectFiles
            +"${targetLib}/libclang_rt.builtins.a"

            // Sanitizer runtimes come after the object files and builtins, and no sanitizer adds
            // nothing.
            when(sanitizer) {
                SanitizerKind.ADDRESS -> {
                    +"${targetLib}/libclang_rt.asan-preinit.a"
                    +"${targetLib}/libclang_rt.asan.so"
                }
                SanitizerKind.HWADDRESS -> {
                    +"${targetLib}/libclang_rt.hwasan-preinit.a"
                    +"${targetLib}/libclang_rt.hwasan.so"
                }
                SanitizerKind.THREAD -> {
                    +"${targetLib}/libclang_rt.tsan.so"
                }
                null -> {}
            }
            +librariesArgs
            +dynamicLibraries
            +linkerArgs

            +linkerKonanFlags
            +"${targetLib}/clang_rt.crtend.o"
            +"$crtPrefix/crtn.o"
        }
        return listOf(command)
    }
}
