package app.modules

/** The definition of [T] in the shared module's own Koin ([AppContainer]). */
inline fun <reified T : Any> get(): T = AppContainer.koinApplication.koin.get()
