package app.modules

import declarations.ModuleDeclarations
import org.koin.core.module.Module

object ModuleRegistry {
    /**
     * Module filled by [ModuleDeclarations.appModule].
     */
    val app: Module

    init {
        val module = Module(false)
        // The declarations fill the module before it is published, so readers of app never see it
        // half-built.
        ModuleDeclarations.appModule.invoke(module)
        app = module
    }

    /**
     * Returns Nothing, so callers can use it as any expression type and the code after it is
     * unreachable.
     */
    fun checkInitialised(): Nothing {
        throw IllegalStateException(
            "Missing initialisation! Call ${LibraryInitializer::class.simpleName}.initialize(..) first!"
        )
    }
}
