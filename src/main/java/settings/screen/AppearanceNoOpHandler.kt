/*
 * Accepts an appearance mode and deliberately does nothing with it.
 */
package settings.screen

import app.settings.AppearanceMode

private object AppearanceNoOpHandler : (AppearanceMode) -> Unit {
    override fun invoke(p1: AppearanceMode) {}
}
