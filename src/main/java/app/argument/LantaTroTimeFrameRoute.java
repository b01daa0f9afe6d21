/*
 * Dialog destination for "dialog/lantaTroTimeFrameSelection" that passes the given TimeFrame under
 * "argument".
 */
package app.argument;

import androidx.core.os.BundleKt;

import app.alarm3.TimeFrame;

import kotlin.Pair;

public final class LantaTroTimeFrameRoute extends Destination {
    public LantaTroTimeFrameRoute(TimeFrame timeFrame) {
        super("dialog/lantaTroTimeFrameSelection", BundleKt.bundleOf(new Pair("argument", timeFrame)));
    }
}
