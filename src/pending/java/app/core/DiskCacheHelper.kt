/*
 * Checks image sizes against a 100 px limit and throttles counting of the cache directory's files,
 * keeping the result, call counter and timestamp in CacheDirectoryState under its lock.
 */
package app.core

import android.os.SystemClock
import announcement.SizeCachePolicy
import layout.PxDimension
import layout.Size2

internal class DiskCacheHelper : SizeCachePolicy() {
    override fun bothExceedLimit(size: Size2): Boolean {
        // A non-pixel dimension counts as passing; 100 px fails and 101 px passes.
        val isWidthValid = (size.width as? PxDimension)?.px.let { it == null || it > 100 }
        val isHeightValid = (size.height as? PxDimension)?.px.let { it == null || it > 100 }
        return isWidthValid && isHeightValid
    }

    override fun hasCacheSpace(): Boolean {
        return synchronized(CacheDirectoryState.lock) {
            // The directory is listed again only every 30 calls or after 30 seconds.
            if (CacheDirectoryState.callCount++ < 30 && SystemClock.uptimeMillis() <= CacheDirectoryState.lastCheck + 1000 * 30) {
                CacheDirectoryState.hasSpace
            } else {
                CacheDirectoryState.callCount = 0
                CacheDirectoryState.lastCheck = SystemClock.uptimeMillis()
                // Fewer than 800 entries means there is space; a null listing counts as empty.
                CacheDirectoryState.hasSpace = (CacheDirectoryState.cacheDirectory.list()
                    ?: emptyArray()).size < 800
                return CacheDirectoryState.hasSpace
            }
        }
    }
}
