/*
 * Reads per-target settings from properties whose keys end in .target or .host-target, with names
 * lowercased, and resolves relative paths under dependenciesRoot.
 */
package org.jetbrains.kotlin.konan.target

import java.io.File
import java.util.Properties

interface Configurables {
    val target: KonanTarget
    val properties: Properties
    val dependenciesRoot: String
    val targetToolchain: String?

    fun targetString(key: String): String? = properties.getProperty("$key.${target.name.lowercase()}")

    /**
     * Splits on single spaces and drops empty pieces, so "a  b" gives [a, b] and a missing key
     * gives an empty list.
     */
    fun targetList(key: String) = targetString(key).orEmpty().split(' ').filter(String::isNotEmpty)

    fun hostTargetString(key: String): String? =
        properties.getProperty("$key.${KonanTarget.host.name.lowercase()}-${target.name.lowercase()}")

    fun hostTargetList(key: String) = hostTargetString(key).orEmpty().split(' ').filter(String::isNotEmpty)

    fun absolute(path: String?): String = File(dependenciesRoot).resolve(path!!).path

    val llvmVersion get() = targetString("llvmVersion")
    val absoluteTargetToolchain get() = absolute(targetToolchain)
    val absoluteTargetSysRoot get() = absolute(targetString("targetSysRoot"))
}
