/*
 * Three enum constants, kept intact by @Keep through code shrinking.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import androidx.annotation.Keep

@Keep
public enum class RealtimeUpdateFlag {
	UNREACHABLE,
	PLATFORM_CHANGED,
	CANCELED,
}
