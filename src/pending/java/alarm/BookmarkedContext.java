/*
 * Holds a context and a value created through LazyFactory.lazy from a ServiceProvider given this
 * object and 0.
 */
package alarm;

import android.content.Context;

import announcement.LazyFactory;

import base.LazyValue;

public final class BookmarkedContext implements BookmarkedWorkerFactory {
        public final Context context;
        public final LazyValue factory;

        public BookmarkedContext(Context context) {
            this.context = context;
            this.factory = LazyFactory.lazy(new ServiceProvider(this, 0));
        }
    }
