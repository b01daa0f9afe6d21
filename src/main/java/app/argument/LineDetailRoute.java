/*
 * Destination for "line/detail" that carries the given line detail argument under the "argument"
 * bundle key.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.LineDetailArgument;

import kotlin.Pair;

public final class LineDetailRoute extends Destination {
    public LineDetailRoute(LineDetailArgument lineDetailArgument) {
        super("line/detail", BundleKt.bundleOf(new Pair("argument", lineDetailArgument)));
    }
}
