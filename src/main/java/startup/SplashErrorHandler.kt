package startup

import app.database3.CallbackWrapper
import de.zenbetro.info.splash.SplashViewModel

/** A failed start-up puts the splash into its error state (CallbackWrapper's splash variant). */
fun SplashErrorHandler(viewModel: SplashViewModel): (Throwable) -> Unit = { CallbackWrapper(viewModel, 10)(it) }
