/*
 * Immutable value for a loaded departures view: the departures list, the announcement list, a set
 * of lines, the selected line names, and two flags. equals compares all six fields, hashCode folds
 * all six together with the multiplier 31, and toString prints them in constructor order. Two
 * states built from equal collections and equal flags are therefore equal and hash the same.
 */
package station.detail;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class DeparturesSuccessState extends DeparturesState {
    public final List announcements;
    public final List departuresWithAnnouncements;
    public final Set lines;
    public final Set selectedLineNames;
    /**
     * This flag takes part in equals and hashCode, so two states that differ only in this flag are
     * not equal.
     */
    public final boolean selectedLineNamesChanged;
    public final boolean scrollToSelectedLine;

    /**
     * Null announcements, lines or selectedLineNames are rejected before any field is assigned.
     */
    public DeparturesSuccessState(List departuresWithAnnouncements, List announcements, Set lines, Set selectedLineNames, boolean selectedLineNamesChanged, boolean scrollToSelectedLine) {
        super();
        Intrinsics.checkNotNullParameter(announcements, "announcements");
        Intrinsics.checkNotNullParameter(lines, "lines");
        Intrinsics.checkNotNullParameter(selectedLineNames, "selectedLineNames");
        this.departuresWithAnnouncements = departuresWithAnnouncements;
        this.announcements = announcements;
        this.lines = lines;
        this.selectedLineNames = selectedLineNames;
        this.selectedLineNamesChanged = selectedLineNamesChanged;
        this.scrollToSelectedLine = scrollToSelectedLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeparturesSuccessState)) {
            return false;
        }
        obj = (DeparturesSuccessState)obj;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (!Intrinsics.areEqual(departuresWithAnnouncements, ((DeparturesSuccessState) (obj)).departuresWithAnnouncements)) {
            return false;
        }
        if (!Intrinsics.areEqual(announcements, ((DeparturesSuccessState) (obj)).announcements)) {
            return false;
        }
        if (!Intrinsics.areEqual(lines, ((DeparturesSuccessState) (obj)).lines)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedLineNames, ((DeparturesSuccessState) (obj)).selectedLineNames)) {
            return false;
        }
        if (selectedLineNamesChanged != ((DeparturesSuccessState) (obj)).selectedLineNamesChanged) {
            return false;
        }
        return scrollToSelectedLine == ((DeparturesSuccessState) (obj)).scrollToSelectedLine;
    }

    @Override
    public final int hashCode() {
        // Evaluates to ((((d*31 + a)*31 + l)*31 + s)*31 + c)*31 + f, where d, a, l and s are the
        // hashes of the four collections and c and f are the Boolean hashes of the two flags; int
        // overflow wraps silently. Example: empty lists hash 1, empty sets hash 0 and false hashes
        // 1237, so 32, then 992, then 30752, then 954549, and finally 29592256.
        return (Boolean.hashCode(scrollToSelectedLine) + (Boolean.hashCode(selectedLineNamesChanged) + (selectedLineNames.hashCode() + ((lines.hashCode() + (announcements.hashCode() + departuresWithAnnouncements.hashCode() * 31) * 31) * 31)) * 31) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("Success(departuresWithAnnouncements=");
        stringbuilder.append(departuresWithAnnouncements);
        stringbuilder.append(", announcements=");
        stringbuilder.append(announcements);
        stringbuilder.append(", lines=");
        stringbuilder.append(lines);
        stringbuilder.append(", selectedLineNames=");
        stringbuilder.append(selectedLineNames);
        stringbuilder.append(", selectedLineNamesChanged=");
        stringbuilder.append(selectedLineNamesChanged);
        stringbuilder.append(", scrollToSelectedLine=");
        stringbuilder.append(scrollToSelectedLine);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
