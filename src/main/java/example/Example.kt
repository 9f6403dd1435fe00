/*
 * Prints three demos: the codes of two binary-option enum constants looked up by name, the text
 * and name parts of a hand-built Integer.MAX_VALUE reference, and each final link command for an
 * OHOS arm64 executable, joined by spaces.
 */
package example

import com.intellij.java.syntax.element.*
import java.util.Properties
import org.jetbrains.kotlin.config.nativeBinaryOptions.*
import org.jetbrains.kotlin.java.direct.util.referenceNameParts
import org.jetbrains.kotlin.kmp.tree.*
import org.jetbrains.kotlin.konan.target.*

fun main() {
    println("MemoryManagerMode CRT = ${MemoryManagerMode.valueOf("CRT").value}")
    println("RuntimeEmissionMode NORUNTIME = ${RuntimeEmissionMode.valueOf("NORUNTIME").value}")

    val integer = LightNode(JavaSyntaxElementType.REFERENCE_EXPRESSION, LightNode(JavaSyntaxTokenType.IDENTIFIER, "Integer"))
    val memberName = LightNode(JavaSyntaxTokenType.IDENTIFIER, "MAX_VALUE")
    // Its text joins the children's texts in order, so it prints as Integer.MAX_VALUE.
    val reference = LightNode(JavaSyntaxElementType.REFERENCE_EXPRESSION, integer, LightNode(JavaSyntaxTokenType.DOT, "."), memberName)
    println("${reference.getText()}: ${LightSyntaxTree(reference).referenceNameParts(reference)}")

    // Toolchain and linker keys take this host-target suffix, the form hostTargetString reads; on
    // an x86_64 host it is linux_x64-ohos_arm64.
    val hostTarget = "${KonanTarget.host.name.lowercase()}-ohos_arm64"
    val properties = Properties()
    properties.load("""
        targetToolchain.$hostTarget=llvm
        linker.$hostTarget=llvm/bin/ld.lld
        targetSysRoot.ohos_arm64=sysroot
        dynamicLinker.ohos_arm64=/lib/ld-musl-aarch64.so.1
        crtFilesLocation.ohos_arm64=usr/lib
        llvmVersion.ohos_arm64=15
    """.reader())
    val linker = linker(OhosConfigurablesImpl(KonanTarget.OHOS_ARM64, properties, "/deps"))
    val arguments = LinkerArguments(LinkerOutputKind.EXECUTABLE, "app.kexe", listOf("app.o"), listOf("libz.a"))
    with(linker) { arguments.finalLinkCommands() }.forEach { println(it.argsWithExecutable.joinToString(" ")) }
}
