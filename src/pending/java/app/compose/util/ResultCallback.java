package app.compose.util;

import app.callbacks.CallbackLambda;

import kotlin.jvm.functions.Function1;

import app.listeners.SuccessListener;

/**
 * Forwards a success result to the wrapped callback.
 */
public final class ResultCallback implements SuccessListener {

	/**
	 * The callback to invoke with the result.
	 */
	public final Function1 callback;

	/**
	 * Creates a new instance of the {@link ResultCallback}.
	 *
	 * @param callback The callback to be invoked.
	 */
	public ResultCallback(CallbackLambda callback) {
		// Any CallbackLambda is accepted and stored as a plain Function1.
		this.callback = callback;
	}

	@Override
	public final void onSuccess(Object result) {
		// The result is passed through unchanged, including null.
		callback.invoke(result);
	}
}
