/*
 * Resolves a Java class name in one file's scope against the known ClassIds. It tries matching
 * single-type imports, then the file's package, then on-demand imports, then java.lang, and only
 * then reads the name as fully qualified.
 */
package org.jetbrains.kotlin.java.direct.resolution

import org.jetbrains.kotlin.name.ClassId
import org.jetbrains.kotlin.name.FqName

/**
 * One Java file; classes are all those that exist, the classpath.
 */
class JavaResolutionContext(
    val packageFqName: FqName,
    val classes: Set<ClassId>,
    val singleTypeImports: List<FqName> = emptyList(),
    val onDemandImports: List<FqName> = emptyList(),
    val staticImports: List<FqName> = emptyList(),
)

fun JavaResolutionContext.getStaticImport(name: String): FqName? = staticImports.find { it.shortName().asString() == name }

fun resolveImportedClassName(context: JavaResolutionContext, fqName: FqName): ClassId? =
    context.classes.find { it.asSingleFqName() == fqName }

fun resolve(context: JavaResolutionContext, name: String): ClassId? {
    if (name.isEmpty()) return null
    val firstSegment = name.substringBefore('.')
    val scopes = context.singleTypeImports.filter { it.shortName().asString() == firstSegment }.map { it.parent() } +
        context.packageFqName + context.onDemandImports + FqName("java.lang")
    // Example: Map.Entry with import java.util.Map tries java.util.Map.Entry first and finds it
    // before app.Map.Entry. With no match in any scope, the name is tried as written.
    return scopes.firstNotNullOfOrNull { resolveImportedClassName(context, it.child(name)) } ?: resolveImportedClassName(context, FqName(name))
}
