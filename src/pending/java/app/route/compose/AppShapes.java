package app.route.compose;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.changelist.a_2;
import androidx.compose.ui.graphics.Shape;

/**
 * Holds every named shape of the theme; all are required and equality covers every field.
 */
public final class AppShapes {
    public final Shape announcementBadge;

    public final Shape announcementDeparture;
    public final Shape announcementDialog;
    public final Shape announcementHighlight;
    public final Shape announcementRoute;

    public final Shape appearancePreview;
    public final Shape appearancePreviewInner;
    public final Shape bottomSheet;
    public final Shape button;

    public final Shape card;
    public final Shape dialog;
    public final Shape lantaTroLine;
    public final Shape deutschlandTicket;
    public final Shape extendedFloatingActionButton;
    public final Shape favorites;

    public final Shape flag;

    public final Shape flagMini;
    public final Shape individualRoute;
    public final Shape menuButton;

    public final Shape outlinedButton;
    public final Shape outlinedTextField;
    public final Shape pill;

    public final Shape reminder;
    public final Shape rippleClip;
    public final Shape rowPlace;

    public final Shape rowPlaceAdd;
    public final Shape schedule;
    public final Shape scheduleBadge;

    public final Shape scheduleHighlight;
    public final Shape sectionLine;
    public final Shape sectionLineLoading;

    public final Shape smallTicket;
    public final Shape snackbar;
    public final Shape startDestinationSearch;

    public final Shape stationSelection;
    public final Shape timeFrame;
    public final Shape timePicker;

    public final Shape tooltip;
    public final Shape tooltipBottomEnd;
    public final Shape tooltipBottomStart;

    public final Shape tooltipCenter;
    public final Shape tooltipTopEnd;
    public final Shape tooltipTopStart;

    /**
     * All parameters are RoundedCornerShape except snackbar, which accepts any Shape.
     */
    public AppShapes(RoundedCornerShape announcementBadge, RoundedCornerShape announcementDeparture,
                     RoundedCornerShape announcementDialog, RoundedCornerShape announcementHighlight,
                     RoundedCornerShape announcementRoute, RoundedCornerShape appearancePreview,
                     RoundedCornerShape appearancePreviewInner, RoundedCornerShape bottomSheet,
                     RoundedCornerShape button, RoundedCornerShape card, RoundedCornerShape dialog,
                     RoundedCornerShape lantaTroLine, RoundedCornerShape deutschlandTicket,
                     RoundedCornerShape extendedFloatingActionButton, RoundedCornerShape favorites,
                     RoundedCornerShape flag, RoundedCornerShape flagMini,
                     RoundedCornerShape individualRoute, RoundedCornerShape menuButton,
                     RoundedCornerShape outlinedButton, RoundedCornerShape outlinedTextField,
                     RoundedCornerShape pill, RoundedCornerShape reminder,
                     RoundedCornerShape rippleClip, RoundedCornerShape rowPlace,
                     RoundedCornerShape rowPlaceAdd, RoundedCornerShape schedule,
                     RoundedCornerShape scheduleBadge, RoundedCornerShape scheduleHighlight,
                     RoundedCornerShape sectionLine, RoundedCornerShape sectionLineLoading,
                     RoundedCornerShape smallTicket, Shape snackbar,
                     RoundedCornerShape startDestinationSearch, RoundedCornerShape stationSelection,
                     RoundedCornerShape timeFrame, RoundedCornerShape timePicker,
                     RoundedCornerShape tooltip, RoundedCornerShape tooltipBottomEnd,
                     RoundedCornerShape tooltipBottomStart, RoundedCornerShape tooltipCenter,
                     RoundedCornerShape tooltipTopEnd, RoundedCornerShape tooltipTopStart) {

        // Each argument is checked against null with its name before any field is set, so a null
        // fails the constructor and no object is built with a missing shape.
        if_.j_2.p(announcementBadge, "announcementBadge");
        if_.j_2.p(announcementDeparture, "announcementDeparture");
        if_.j_2.p(announcementDialog, "announcementDialog");
        if_.j_2.p(announcementHighlight, "announcementHighlight");
        if_.j_2.p(announcementRoute, "announcementRoute");
        if_.j_2.p(appearancePreview, "appearancePreview");
        if_.j_2.p(appearancePreviewInner, "appearancePreviewInner");
        if_.j_2.p(bottomSheet, "bottomSheet");
        if_.j_2.p(button, "button");
        if_.j_2.p(card, "card");
        if_.j_2.p(dialog, "dialog");
        if_.j_2.p(lantaTroLine, "lantaTroLine");
        if_.j_2.p(deutschlandTicket, "deutschlandTicket");
        if_.j_2.p(extendedFloatingActionButton, "extendedFloatingActionButton");
        if_.j_2.p(favorites, "favorites");
        if_.j_2.p(flag, "flag");
        if_.j_2.p(flagMini, "flagMini");
        if_.j_2.p(individualRoute, "individualRoute");
        if_.j_2.p(menuButton, "menuButton");
        if_.j_2.p(outlinedButton, "outlinedButton");
        if_.j_2.p(outlinedTextField, "outlinedTextField");
        if_.j_2.p(pill, "pill");
        if_.j_2.p(reminder, "reminder");
        if_.j_2.p(rippleClip, "rippleClip");
        if_.j_2.p(rowPlace, "rowPlace");
        if_.j_2.p(rowPlaceAdd, "rowPlaceAdd");
        if_.j_2.p(schedule, "schedule");
        if_.j_2.p(scheduleBadge, "scheduleBadge");
        if_.j_2.p(scheduleHighlight, "scheduleHighlight");
        if_.j_2.p(sectionLine, "sectionLine");
        if_.j_2.p(sectionLineLoading, "sectionLineLoading");
        if_.j_2.p(smallTicket, "smallTicket");
        if_.j_2.p(snackbar, "snackbar");
        if_.j_2.p(startDestinationSearch, "startDestinationSearch");
        if_.j_2.p(stationSelection, "stationSelection");
        if_.j_2.p(timeFrame, "timeFrame");
        if_.j_2.p(timePicker, "timePicker");
        if_.j_2.p(tooltip, "tooltip");
        if_.j_2.p(tooltipBottomEnd, "tooltipBottomEnd");
        if_.j_2.p(tooltipBottomStart, "tooltipBottomStart");
        if_.j_2.p(tooltipCenter, "tooltipCenter");
        if_.j_2.p(tooltipTopEnd, "tooltipTopEnd");
        if_.j_2.p(tooltipTopStart, "tooltipTopStart");

        // Fields are assigned only after all checks have passed.
        this.announcementBadge = announcementBadge;
        this.announcementDeparture = announcementDeparture;
        this.announcementDialog = announcementDialog;
        this.announcementHighlight = announcementHighlight;
        this.announcementRoute = announcementRoute;
        this.appearancePreview = appearancePreview;
        this.appearancePreviewInner = appearancePreviewInner;
        this.bottomSheet = bottomSheet;
        this.button = button;
        this.card = card;
        this.dialog = dialog;
        this.lantaTroLine = lantaTroLine;
        this.deutschlandTicket = deutschlandTicket;
        this.extendedFloatingActionButton = extendedFloatingActionButton;
        this.favorites = favorites;
        this.flag = flag;
        this.flagMini = flagMini;
        this.individualRoute = individualRoute;
        this.menuButton = menuButton;
        this.outlinedButton = outlinedButton;
        this.outlinedTextField = outlinedTextField;
        this.pill = pill;
        this.reminder = reminder;
        this.rippleClip = rippleClip;
        this.rowPlace = rowPlace;
        this.rowPlaceAdd = rowPlaceAdd;
        this.schedule = schedule;
        this.scheduleBadge = scheduleBadge;
        this.scheduleHighlight = scheduleHighlight;
        this.sectionLine = sectionLine;
        this.sectionLineLoading = sectionLineLoading;
        this.smallTicket = smallTicket;
        this.snackbar = snackbar;
        this.startDestinationSearch = startDestinationSearch;
        this.stationSelection = stationSelection;
        this.timeFrame = timeFrame;
        this.timePicker = timePicker;
        this.tooltip = tooltip;
        this.tooltipBottomEnd = tooltipBottomEnd;
        this.tooltipBottomStart = tooltipBottomStart;
        this.tooltipCenter = tooltipCenter;
        this.tooltipTopEnd = tooltipTopEnd;
        this.tooltipTopStart = tooltipTopStart;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also turns null into false.
        if (!(o instanceof AppShapes))
            return false;

        AppShapes other = (AppShapes) o;

        // Compares every field in declaration order and stops at the first difference; a new field
        // must be added here and in hashCode together, or equal objects could hash differently.
        return if_.j_2.e(this.announcementBadge, other.announcementBadge)
                && if_.j_2.e(this.announcementDeparture, other.announcementDeparture)
                && if_.j_2.e(this.announcementDialog, other.announcementDialog)
                && if_.j_2.e(this.announcementHighlight, other.announcementHighlight)
                && if_.j_2.e(this.announcementRoute, other.announcementRoute)
                && if_.j_2.e(this.appearancePreview, other.appearancePreview)
                && if_.j_2.e(this.appearancePreviewInner, other.appearancePreviewInner)
                && if_.j_2.e(this.bottomSheet, other.bottomSheet)
                && if_.j_2.e(this.button, other.button)
                && if_.j_2.e(this.card, other.card)
                && if_.j_2.e(this.dialog, other.dialog)
                && if_.j_2.e(this.lantaTroLine, other.lantaTroLine)
                && if_.j_2.e(this.deutschlandTicket, other.deutschlandTicket)
                && if_.j_2.e(this.extendedFloatingActionButton, other.extendedFloatingActionButton)
                && if_.j_2.e(this.favorites, other.favorites)
                && if_.j_2.e(this.flag, other.flag)
                && if_.j_2.e(this.flagMini, other.flagMini)
                && if_.j_2.e(this.individualRoute, other.individualRoute)
                && if_.j_2.e(this.menuButton, other.menuButton)
                && if_.j_2.e(this.outlinedButton, other.outlinedButton)
                && if_.j_2.e(this.outlinedTextField, other.outlinedTextField)
                && if_.j_2.e(this.pill, other.pill)
                && if_.j_2.e(this.reminder, other.reminder)
                && if_.j_2.e(this.rippleClip, other.rippleClip)
                && if_.j_2.e(this.rowPlace, other.rowPlace)
                && if_.j_2.e(this.rowPlaceAdd, other.rowPlaceAdd)
                && if_.j_2.e(this.schedule, other.schedule)
                && if_.j_2.e(this.scheduleBadge, other.scheduleBadge)
                && if_.j_2.e(this.scheduleHighlight, other.scheduleHighlight)
                && if_.j_2.e(this.sectionLine, other.sectionLine)
                && if_.j_2.e(this.sectionLineLoading, other.sectionLineLoading)
                && if_.j_2.e(this.smallTicket, other.smallTicket)
                && if_.j_2.e(this.snackbar, other.snackbar)
                && if_.j_2.e(this.startDestinationSearch, other.startDestinationSearch)
                && if_.j_2.e(this.stationSelection, other.stationSelection)
                && if_.j_2.e(this.timeFrame, other.timeFrame)
                && if_.j_2.e(this.timePicker, other.timePicker)
                && if_.j_2.e(this.tooltip, other.tooltip)
                && if_.j_2.e(this.tooltipBottomEnd, other.tooltipBottomEnd)
                && if_.j_2.e(this.tooltipBottomStart, other.tooltipBottomStart)
                && if_.j_2.e(this.tooltipCenter, other.tooltipCenter)
                && if_.j_2.e(this.tooltipTopEnd, other.tooltipTopEnd)
                && if_.j_2.e(this.tooltipTopStart, other.tooltipTopStart);
    }

    @Override
    public int hashCode() {
        // The first field starts the chain directly, without a previous accumulator.
        int result = this.announcementBadge.hashCode() * 31;
        // Each step folds the next field's hash into result with multiplier 31, in the same field
        // order as equals.
        result = a_2.a(this.announcementDeparture, result, 31);
        result = a_2.a(this.announcementDialog, result, 31);
        result = a_2.a(this.announcementHighlight, result, 31);
        result = a_2.a(this.announcementRoute, result, 31);
        result = a_2.a(this.appearancePreview, result, 31);
        result = a_2.a(this.appearancePreviewInner, result, 31);
        result = a_2.a(this.bottomSheet, result, 31);
        result = a_2.a(this.button, result, 31);
        result = a_2.a(this.card, result, 31);
        result = a_2.a(this.dialog, result, 31);
        result = a_2.a(this.lantaTroLine, result, 31);
        result = a_2.a(this.deutschlandTicket, result, 31);
        result = a_2.a(this.extendedFloatingActionButton, result, 31);
        result = a_2.a(this.favorites, result, 31);
        result = a_2.a(this.flag, result, 31);
        result = a_2.a(this.flagMini, result, 31);
        result = a_2.a(this.individualRoute, result, 31);
        result = a_2.a(this.menuButton, result, 31);
        result = a_2.a(this.outlinedButton, result, 31);
        result = a_2.a(this.outlinedTextField, result, 31);
        result = a_2.a(this.pill, result, 31);
        result = a_2.a(this.reminder, result, 31);
        result = a_2.a(this.rippleClip, result, 31);
        result = a_2.a(this.rowPlace, result, 31);
        result = a_2.a(this.rowPlaceAdd, result, 31);
        result = a_2.a(this.schedule, result, 31);
        result = a_2.a(this.scheduleBadge, result, 31);
        result = a_2.a(this.scheduleHighlight, result, 31);
        result = a_2.a(this.sectionLine, result, 31);
        result = a_2.a(this.sectionLineLoading, result, 31);
        result = a_2.a(this.smallTicket, result, 31);
        result = a_2.a(this.snackbar, result, 31);
        result = a_2.a(this.startDestinationSearch, result, 31);
        result = a_2.a(this.stationSelection, result, 31);
        result = a_2.a(this.timeFrame, result, 31);
        result = a_2.a(this.timePicker, result, 31);
        result = a_2.a(this.tooltip, result, 31);
        result = a_2.a(this.tooltipBottomEnd, result, 31);
        result = a_2.a(this.tooltipBottomStart, result, 31);
        result = a_2.a(this.tooltipCenter, result, 31);
        result = a_2.a(this.tooltipTopEnd, result, 31);
        // Fields are never null after construction, so calling hashCode directly on the first and
        // last field cannot throw.
        return this.tooltipTopStart.hashCode() + result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; fields added to the class need adding here as
        // well.
        return "HvvShapes(announcementBadge=" + this.announcementBadge + ", announcementDeparture=" + this.announcementDeparture + ", announcementDialog=" + this.announcementDialog + ", announcementHighlight=" + this.announcementHighlight + ", announcementRoute=" + this.announcementRoute + ", appearancePreview=" + this.appearancePreview + ", appearancePreviewInner=" + this.appearancePreviewInner + ", bottomSheet=" + this.bottomSheet + ", button=" + this.button + ", card=" + this.card + ", dialog=" + this.dialog + ", lantaTroLine=" + this.lantaTroLine + ", deutschlandTicket=" + this.deutschlandTicket + ", extendedFloatingActionButton=" + this.extendedFloatingActionButton + ", favorites=" + this.favorites + ", flag=" + this.flag + ", flagMini=" + this.flagMini + ", individualRoute=" + this.individualRoute + ", menuButton=" + this.menuButton + ", outlinedButton=" + this.outlinedButton + ", outlinedTextField=" + this.outlinedTextField + ", pill=" + this.pill + ", reminder=" + this.reminder + ", rippleClip=" + this.rippleClip + ", rowPlace=" + this.rowPlace + ", rowPlaceAdd=" + this.rowPlaceAdd + ", schedule=" + this.schedule + ", scheduleBadge=" + this.scheduleBadge + ", scheduleHighlight=" + this.scheduleHighlight + ", sectionLine=" + this.sectionLine + ", sectionLineLoading=" + this.sectionLineLoading + ", smallTicket=" + this.smallTicket + ", snackbar=" + this.snackbar + ", startDestinationSearch=" + this.startDestinationSearch + ", stationSelection=" + this.stationSelection + ", timeFrame=" + this.timeFrame + ", timePicker=" + this.timePicker + ", tooltip=" + this.tooltip + ", tooltipBottomEnd=" + this.tooltipBottomEnd + ", tooltipBottomStart=" + this.tooltipBottomStart + ", tooltipCenter=" + this.tooltipCenter + ", tooltipTopEnd=" + this.tooltipTopEnd + ", tooltipTopStart=" + this.tooltipTopStart + ')';
    }
}
