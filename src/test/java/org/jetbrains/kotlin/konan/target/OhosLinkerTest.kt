/*
 * Tests the OHOS linker with a small properties set rooted at /d, covering the exact executable
 * command, shared-library specifics and the llvm-ar archive command. Response-file paths change on
 * each run, so the tests mask them or read the files back.
 */
package org.jetbrains.kotlin.konan.target

import java.io.File
import java.util.Properties
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class OhosLinkerTest {
    /**
     * dynamicLinkerKey lets a test leave dynamicLinker unset by writing its value under another
     * key.
     */
    private fun linkerFor(target: KonanTarget, dynamicLinkerKey: String = "dynamicLinker") = target.name.lowercase().let {
        val properties = Properties()
        properties.load("""
            targetToolchain.${KonanTarget.host.name.lowercase()}-$it=t
            linker.${KonanTarget.host.name.lowercase()}-$it=/ld
            targetSysRoot.$it=s
            crtFilesLocation.$it=c
            llvmVersion.$it=15
            $dynamicLinkerKey.$it=/ld.so
        """.reader())
        linker(OhosConfigurablesImpl(target, properties, "/d"))
    }

    /**
     * single() fails unless the linker returns exactly one command; sanitizer defaults to THREAD.
     */
    private fun LinkerFlags.link(kind: LinkerOutputKind, output: String, sanitizer: SanitizerKind? = SanitizerKind.THREAD) =
        LinkerArguments(kind, output, listOf("a.o"), listOf("libz.a"), sanitizer = sanitizer).finalLinkCommands().single().argsWithExecutable

    private fun responseFile(argument: String) = File(argument.removePrefix("@")).readLines()

    @Test
    fun executable() {
        val linker = linkerFor(KonanTarget.OHOS_ARM64)
        val line = linker.link(LinkerOutputKind.EXECUTABLE, "app")
        // Clang runtime directory: toolchain /d/t, then lib/clang, llvmVersion 15 and the target
        // triple.
        val runtime = "/d/t/lib/clang/15/lib/aarch64-linux-ohos"
        val expected = "/ld --sysroot=/d/s -export-dynamic -z relro --build-id --eh-frame-hdr -dynamic-linker /ld.so -o app " +
            "/d/s/c/Scrt1.o /d/s/c/crti.o $runtime/clang_rt.crtbegin.o --hash-style=gnu -L/d/t/lib/aarch64-linux-ohos -L/d/t/lib/aarch64-linux-ohos/c++ a.o " +
            "$runtime/libclang_rt.builtins.a $runtime/libclang_rt.tsan.so @ $runtime/clang_rt.crtend.o /d/s/c/crtn.o"
        assertEquals(expected.split(" "), line.map { if (it.startsWith("@")) "@" else it })
        // The static library goes into a response file, one quoted line per entry.
        assertEquals(listOf("\"libz.a\""), responseFile(line.first { it.startsWith("@") }))

        assertEquals(listOf("libz.a"), linker.filterStaticLibraries(listOf("libz.a", "libz.so")))
        assertFailsWith<NullPointerException> { linkerFor(KonanTarget.OHOS_X64, "unset").link(LinkerOutputKind.EXECUTABLE, "app") }
        // linker checks only the configurables type, so a Linux target gets past it and fails
        // later with this message.
        val error = assertFailsWith<IllegalStateException> { linkerFor(KonanTarget.LINUX_X64).link(LinkerOutputKind.EXECUTABLE, "app") }
        assertEquals("Unexpected OHOS target: LINUX_X64", error.message)
    }

    @Test
    fun sharedLibrary() {
        val line = linkerFor(KonanTarget.OHOS_X64).link(LinkerOutputKind.DYNAMIC_LIBRARY, "out/libapp.so", null)
        // Shared libraries get a soname from the output's file name, and keep crti and crtend but
        // drop the Scrt1 start file.
        assertTrue("--soname=libapp.so" in line && "/d/s/c/crti.o" in line && "/d/s/c/Scrt1.o" !in line && line.any { it.endsWith("crtend.o") })
    }

    @Test
    fun staticLibrary() {
        val command = linkerFor(KonanTarget.OHOS_ARM64).link(LinkerOutputKind.STATIC_LIBRARY, "libapp.a")
        // Archiving runs the toolchain's bin/llvm-ar with qcL, followed by one response file.
        assertEquals(listOf("/d/t/bin/llvm-ar", "qcL", "libapp.a"), command.dropLast(1))
        // Object files and static libraries share that response file, objects first.
        assertEquals(listOf("\"a.o\"", "\"libz.a\""), responseFile(command.last()))
    }
}
