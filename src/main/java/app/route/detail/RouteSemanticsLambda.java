package app.route.detail;

import de.zenbetro.info.repositories.repository.privarel.model.route.Section;
import de.zenbetro.info.repositories.repository.privarel.model.route.Step;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The section checks of the route detail's change banner (SectionSearchLambda kind 2): a cancelled
 * section (sectionHasFlag) that is a ride and not a footpath (sectionHasDestination), or a ride
 * (hasSectionTarget) whose start platform has a planned value (hasStepChange) that the realtime
 * platform differs from.
 */
public final class RouteSemanticsLambda implements Function1 {
    public static final RouteSemanticsLambda sectionHasFlag = new RouteSemanticsLambda(0);
    public static final RouteSemanticsLambda sectionHasDestination = new RouteSemanticsLambda(1);
    public static final RouteSemanticsLambda hasSectionTarget = new RouteSemanticsLambda(1);
    public static final RouteSemanticsLambda hasStepChange = new RouteSemanticsLambda(2);
    /**
     * The station header while its sheet is not expanded: one traversal group, so accessibility
     * services read the collapsed header's parts together.
     */
    public static final Function1<Modifier, Modifier> collapsedModifier = modifier ->
            SemanticsModifierKt.semantics(modifier, false, receiver -> {
                SemanticsPropertiesKt.setTraversalGroup(receiver, true);
                return Unit.INSTANCE;
            });

    private final int kind;

    private RouteSemanticsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        Section section = (Section) item;
        switch (kind) {
            case 0:
                return section.getCancelled();
            case 1:
                return !section.isFootpathType();
            default:
                Step start = section.getStart();
                String realtime = start.getRealtimePlatform();
                return start.getPlannedPlatform() != null && realtime != null && !realtime.equals(start.getPlannedPlatform());
        }
    }
}
