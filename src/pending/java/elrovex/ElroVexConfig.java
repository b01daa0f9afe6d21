package elrovex;


import collections.NoItems;

import logging.DefaultLogWriter;
import logging.LoggerConfig;
import logging.TaggedLogger;
import kotlin.collections.CollectionsKt;

/**
 * Logger tagged "ElroVex" whose level and writers depend on the debug flag.
 */
public final class ElroVexConfig extends TaggedLogger {
    // Debug builds log from level 1 with one writer; otherwise level 6 with no writers.
    public ElroVexConfig(boolean debug) {
        super(new LoggerConfig(debug ? 1 : 6, debug ? CollectionsKt.listOf(new DefaultLogWriter()) : NoItems.INSTANCE), "ElroVex");
    }
}
