/*
 * Supplies a function object that does nothing when called.
 */
package settings.screen

class EmptyAction3 : () -> Unit
{

	override fun invoke()
	{
		// no-op
	}

	// The companion delegates to an instance, so the bare name EmptyAction3 can be passed wherever
	// a no-op () -> Unit is expected.
	companion object : () -> Unit by EmptyAction3()
}
