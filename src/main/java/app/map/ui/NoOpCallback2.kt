/*
 * Ignores every call; usable wherever a Function0 returning Unit is required.
 */
package app.map.ui

public object NoOpCallback2 : Function0<Unit> {
    public override fun invoke() {
        return
    }
}
