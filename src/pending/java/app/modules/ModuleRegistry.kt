package app.modules

import declarations.ModuleDeclarations

object ModuleRegistry {
    /**
     * Module filled by [ModuleDeclarations.appModule].
     */
    val app: vk.a_2

    init {
        val module = vk.a_2(false)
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
