/*
 * CoroutineScope type with no members of its own, implemented by ActivityTracker.
 */
package app.lifecycle3;

import kotlinx.coroutines.CoroutineScope;

public interface LifecycleScope extends CoroutineScope {
}
