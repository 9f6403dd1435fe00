/*
 * Accumulates a command line; inside its scope, unary plus appends a string or a list of
 * arguments.
 */
package org.jetbrains.kotlin.konan.exec

class Command(vararg command: String) {
    val argsWithExecutable = command.toMutableList()

    operator fun String.unaryPlus() {
        argsWithExecutable.add(this)
    }

    operator fun List<String>.unaryPlus() {
        argsWithExecutable.addAll(this)
    }
}
