/*
 * A plain OhosConfigurables built from a target, properties and a root; linker gives it an
 * OhosLinker.
 */
package org.jetbrains.kotlin.konan.target

import java.util.Properties

class OhosConfigurablesImpl(
    override val target: KonanTarget,
    override val properties: Properties,
    override val dependenciesRoot: String,
) : OhosConfigurables
