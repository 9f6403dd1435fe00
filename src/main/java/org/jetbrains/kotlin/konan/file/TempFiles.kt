/*
 * Creates uniquely named temp files, by default in a fresh konan-prefixed temp directory.
 */
package org.jetbrains.kotlin.konan.file

import java.nio.file.Files

class TempFiles(private val directory: File = Files.createTempDirectory("konan").toFile()) {
    fun create(prefix: String, suffix: String): File = File.createTempFile(prefix, suffix, directory)
}
