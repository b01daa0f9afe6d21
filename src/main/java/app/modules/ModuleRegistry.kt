package app.modules

import org.koin.core.module.Module
import station.detail.LambdaDispatcher

object ModuleRegistry {
    /**
     * Module filled by [LambdaDispatcher.koinModuleUsers]: the configuration definitions, each
     * failing until App replaces this module with its own.
     */
    val app: Module

    init {
        val module = Module(false)
        // The declarations fill the module before it is published, so readers of app never see it
        // half-built.
        LambdaDispatcher.koinModuleUsers.invoke(module)
        app = module
    }

    /**
     * Returns Nothing, so callers can use it as any expression type and the code after it is
     * unreachable.
     */
    fun checkInitialised(): Nothing {
        throw IllegalStateException(
            "Missing initialisation! Call LibraryInitializer.initialize(..) first!"
        )
    }
}
