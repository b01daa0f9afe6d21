/*
 * Wraps System.currentTimeMillis as a reusable no-argument function returning Long.
 */
package app.core

internal object CurrentTimeMillisFunction : Function0<Long> by { System.currentTimeMillis() }
