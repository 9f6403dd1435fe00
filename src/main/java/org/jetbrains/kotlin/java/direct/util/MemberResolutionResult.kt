/*
 * Possible outcomes of resolving a member reference: an enum entry, a constant value, a
 * non-constant field, or an unresolved reference.
 */
package org.jetbrains.kotlin.java.direct.util

import org.jetbrains.kotlin.name.ClassId
import org.jetbrains.kotlin.name.Name

internal sealed interface MemberResolutionResult {
    data class EnumEntry(val enumClassId: ClassId, val entryName: Name) : MemberResolutionResult

    data class Constant(val value: Any) : MemberResolutionResult

    data object NonConstantField : MemberResolutionResult

    /**
     * May carry the reference that was attempted.
     */
    data class Unresolved(val reference: StaticMemberReference? = null) : MemberResolutionResult
}
