/*
 * Base for target linkers that turn LinkerArguments into commands, with helpers for response files
 * and llvm-ar archives. linker picks the subclass by Configurables type and knows only OHOS.
 */
package org.jetbrains.kotlin.konan.target

import org.jetbrains.kotlin.konan.exec.Command
import org.jetbrains.kotlin.konan.file.TempFiles

abstract class LinkerFlags(val configurables: Configurables) {
    abstract val useCompilerDriverAsLinker: Boolean

    abstract fun filterStaticLibraries(binaries: List<String>): List<String>

    abstract fun LinkerArguments.finalLinkCommands(): List<Command>

    protected fun asGccSpreadArgument(arguments: List<String>, name: String, tempFiles: TempFiles): String {
        val file = tempFiles.create(name, ".rsp")
        // Quotes each argument on its own line. Backslashes are doubled before quotes are escaped,
        // so the backslashes added for quotes stay single; a"b becomes "a\"b".
        file.writeText(arguments.joinToString(separator = "\n") { "\"" + it.replace("\\", "\\\\").replace("\"", "\\\"") + "\"" })
        // The @path argument tells the tool to read its arguments from that file.
        return "@${file.path}"
    }

    /**
     * llvm-ar's L modifier adds the members of the static libraries, not the libraries themselves.
     */
    protected fun llvmArStaticLibraryCommands(
        llvmAr: String,
        executable: String,
        objectFiles: List<String>,
        staticLibraries: List<String>,
        tempFiles: TempFiles,
    ): List<Command> = listOf(Command(llvmAr, "qcL", executable, asGccSpreadArgument(objectFiles + staticLibraries, "objects", tempFiles)))
}

fun linker(configurables: Configurables): LinkerFlags = when (configurables) {
    is OhosConfigurables -> OhosLinker(configurables)
    else -> error("No linker for target ${configurables.target}")
}
