/*
 * File name filter that passes each check to one of two CrashlyticsReportPersistence predicates,
 * chosen by the variant set at construction.
 */
package app.crashreport;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashReportFilter implements FilenameFilter {
    public final int variant;

    public CrashReportFilter(int i) {
        this.variant = i;
    }

    @Override
    public final boolean accept(File file, String str) {
        // Variant 0 uses b, and every other value falls through to d.
        switch (this.variant) {
            case 0:
                return CrashlyticsReportPersistence.b(file, str);
            default:
                return CrashlyticsReportPersistence.d(file, str);
        }
    }
}
