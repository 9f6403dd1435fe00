/*
 * Bundles one link request: output kind and path, object files and libraries, extra linker
 * arguments, the optimize, debug and sanitizer switches, and where temporary response files are
 * created.
 */
package org.jetbrains.kotlin.konan.target

import org.jetbrains.kotlin.konan.file.TempFiles

enum class LinkerOutputKind { EXECUTABLE, DYNAMIC_LIBRARY, STATIC_LIBRARY }

enum class SanitizerKind { ADDRESS, HWADDRESS, THREAD }

/**
 * executable is the output's path, whatever its kind.
 */
class LinkerArguments(
    val kind: LinkerOutputKind,
    val executable: String,
    val objectFiles: List<String>,
    val staticLibraries: List<String> = emptyList(),
    val dynamicLibraries: List<String> = emptyList(),
    val linkerArgs: List<String> = emptyList(),
    val optimize: Boolean = false,
    val debug: Boolean = false,
    val sanitizer: SanitizerKind? = null,
    val tempFiles: TempFiles = TempFiles(),
)
