/*
 * Holds the dotted qualifier text, the class it resolved to if any, and the member name.
 */
package org.jetbrains.kotlin.java.direct.util

import org.jetbrains.kotlin.name.ClassId

internal data class StaticMemberReference(val qualifier: String, val qualifierClassId: ClassId?, val memberName: String)
