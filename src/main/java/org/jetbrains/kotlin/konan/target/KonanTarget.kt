/*
 * Names the native targets. host maps the JVM's os.arch to a Linux target and throws for any other
 * architecture.
 */
package org.jetbrains.kotlin.konan.target

enum class KonanTarget {
    LINUX_X64,
    LINUX_ARM64,
    OHOS_X64,
    OHOS_ARM64;

    companion object {
        val host: KonanTarget
            get() = when (val arch = System.getProperty("os.arch")) {
                "amd64", "x86_64" -> LINUX_X64
                "aarch64" -> LINUX_ARM64
                else -> error("Unknown host architecture: $arch")
            }
    }
}
