package app.route.options

import androidx.compose.runtime.Composable

/** The body of a route options category in class form; it is the composable it hands to the category. */
interface ComposableProvider : @Composable () -> Unit {
    @Composable
    fun renderContent()

    @Composable
    override fun invoke() = renderContent()
}
