/*
 * Bundles the named corner shapes of the UI into one immutable value, with one public final field
 * per role. The constructor rejects any null argument before storing, and that guarantee is what
 * lets hashCode call each field directly. equals, hashCode and toString each cover every field in
 * declaration order, so a field added to one must be added to all three and to the constructor.
 * The getters at the end are alternate names that map screen roles onto the stored shapes, several
 * of them onto the same field.
 */
package app.route.compose;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

public final class AppShapes {
    /**
     * getBadge returns this shape, while announcementDeparture and announcementRoute below have no
     * alias getter here and are read through their fields.
     */
    public final Shape announcementBadge;

    public final Shape announcementDeparture;
    public final Shape announcementDialog;
    public final Shape announcementHighlight;
    public final Shape announcementRoute;

    /**
     * The appearance preview pair has no alias getter, so both are read through the public fields.
     */
    public final Shape appearancePreview;
    public final Shape appearancePreviewInner;
    /**
     * getLarge returns this shape, so a change here also reshapes whatever asks for the large
     * role.
     */
    public final Shape bottomSheet;
    /**
     * Shared by four getters: getAction, getButtonShape, getTextButtonShape and getTooltipButton.
     * One change here reaches all of those roles at once.
     */
    public final Shape button;

    /**
     * Shared by getCardShape, getCardHighlighted and getRounded. The highlighted card has no shape
     * of its own, unlike announcements, which have a separate announcementHighlight field.
     */
    public final Shape card;
    public final Shape dialog;
    /**
     * lantaTroLine, deutschlandTicket, extendedFloatingActionButton and favorites have no alias
     * getter here.
     */
    public final Shape lantaTroLine;
    public final Shape deutschlandTicket;
    public final Shape extendedFloatingActionButton;
    public final Shape favorites;

    /**
     * getTag returns this shape and getMiniBadge returns flagMini below, so tag and mini badge can
     * be changed independently.
     */
    public final Shape flag;

    public final Shape flagMini;
    public final Shape individualRoute;
    /**
     * Shared by getEntry, getListItem and getClickable.
     */
    public final Shape menuButton;

    public final Shape outlinedButton;
    public final Shape outlinedTextField;
    /**
     * Shared by getSwitchShape, getChip, getPrice and getIndicator, as many aliases as button and
     * rippleClip have.
     */
    public final Shape pill;

    public final Shape reminder;
    /**
     * Shared by getClickArea, getSmall, getSelectable and getSnackbarAction, so the snackbar
     * action clips with this shape, not with the snackbar field.
     */
    public final Shape rippleClip;
    public final Shape rowPlace;

    public final Shape rowPlaceAdd;
    public final Shape schedule;
    public final Shape scheduleBadge;

    public final Shape scheduleHighlight;
    public final Shape sectionLine;
    public final Shape sectionLineLoading;

    public final Shape smallTicket;
    /**
     * The one field whose constructor parameter accepts any Shape. Every other parameter must be a
     * RoundedCornerShape, though all fields are typed as plain Shape.
     */
    public final Shape snackbar;
    public final Shape startDestinationSearch;

    public final Shape stationSelection;
    public final Shape timeFrame;
    /**
     * getPicker and getPickerBorder both return this shape, so the picker and its border always
     * share one outline.
     */
    public final Shape timePicker;

    /**
     * None of the tooltip shapes has an alias getter here; getTooltipButton returns button
     * instead.
     */
    public final Shape tooltip;
    public final Shape tooltipBottomEnd;
    public final Shape tooltipBottomStart;

    public final Shape tooltipCenter;
    public final Shape tooltipTopEnd;
    public final Shape tooltipTopStart;

    /**
     * Parameters are positional and follow the field declaration order, including lantaTroLine
     * before deutschlandTicket. Since all but snackbar share one type, swapped arguments compile
     * silently and store shapes under the wrong roles.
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

        // Every argument is checked before any field is assigned. A null ends construction at once
        // with an exception naming the parameter, instead of surfacing later as a
        // NullPointerException inside hashCode.
        Intrinsics.checkNotNullParameter(announcementBadge, "announcementBadge");
        Intrinsics.checkNotNullParameter(announcementDeparture, "announcementDeparture");
        Intrinsics.checkNotNullParameter(announcementDialog, "announcementDialog");
        Intrinsics.checkNotNullParameter(announcementHighlight, "announcementHighlight");
        Intrinsics.checkNotNullParameter(announcementRoute, "announcementRoute");
        Intrinsics.checkNotNullParameter(appearancePreview, "appearancePreview");
        Intrinsics.checkNotNullParameter(appearancePreviewInner, "appearancePreviewInner");
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(lantaTroLine, "lantaTroLine");
        Intrinsics.checkNotNullParameter(deutschlandTicket, "deutschlandTicket");
        Intrinsics.checkNotNullParameter(extendedFloatingActionButton, "extendedFloatingActionButton");
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(flag, "flag");
        Intrinsics.checkNotNullParameter(flagMini, "flagMini");
        Intrinsics.checkNotNullParameter(individualRoute, "individualRoute");
        Intrinsics.checkNotNullParameter(menuButton, "menuButton");
        Intrinsics.checkNotNullParameter(outlinedButton, "outlinedButton");
        Intrinsics.checkNotNullParameter(outlinedTextField, "outlinedTextField");
        Intrinsics.checkNotNullParameter(pill, "pill");
        Intrinsics.checkNotNullParameter(reminder, "reminder");
        Intrinsics.checkNotNullParameter(rippleClip, "rippleClip");
        Intrinsics.checkNotNullParameter(rowPlace, "rowPlace");
        Intrinsics.checkNotNullParameter(rowPlaceAdd, "rowPlaceAdd");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(scheduleBadge, "scheduleBadge");
        Intrinsics.checkNotNullParameter(scheduleHighlight, "scheduleHighlight");
        Intrinsics.checkNotNullParameter(sectionLine, "sectionLine");
        Intrinsics.checkNotNullParameter(sectionLineLoading, "sectionLineLoading");
        Intrinsics.checkNotNullParameter(smallTicket, "smallTicket");
        Intrinsics.checkNotNullParameter(snackbar, "snackbar");
        Intrinsics.checkNotNullParameter(startDestinationSearch, "startDestinationSearch");
        Intrinsics.checkNotNullParameter(stationSelection, "stationSelection");
        Intrinsics.checkNotNullParameter(timeFrame, "timeFrame");
        Intrinsics.checkNotNullParameter(timePicker, "timePicker");
        Intrinsics.checkNotNullParameter(tooltip, "tooltip");
        Intrinsics.checkNotNullParameter(tooltipBottomEnd, "tooltipBottomEnd");
        Intrinsics.checkNotNullParameter(tooltipBottomStart, "tooltipBottomStart");
        Intrinsics.checkNotNullParameter(tooltipCenter, "tooltipCenter");
        Intrinsics.checkNotNullParameter(tooltipTopEnd, "tooltipTopEnd");
        Intrinsics.checkNotNullParameter(tooltipTopStart, "tooltipTopStart");

        // Shapes are stored by reference, so passing the same shape instance for two roles leaves
        // both fields pointing at one object.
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
        // Identity shortcut; the instanceof test below also sends null to false.
        if (this == o) return true;
        if (!(o instanceof AppShapes))
            return false;

        AppShapes other = (AppShapes) o;

        // Intrinsics.areEqual is a null-safe equals, so each comparison falls to the shape's own
        // equals method. The && chain stops at the first differing field.
        return Intrinsics.areEqual(this.announcementBadge, other.announcementBadge)
                && Intrinsics.areEqual(this.announcementDeparture, other.announcementDeparture)
                && Intrinsics.areEqual(this.announcementDialog, other.announcementDialog)
                && Intrinsics.areEqual(this.announcementHighlight, other.announcementHighlight)
                && Intrinsics.areEqual(this.announcementRoute, other.announcementRoute)
                && Intrinsics.areEqual(this.appearancePreview, other.appearancePreview)
                && Intrinsics.areEqual(this.appearancePreviewInner, other.appearancePreviewInner)
                && Intrinsics.areEqual(this.bottomSheet, other.bottomSheet)
                && Intrinsics.areEqual(this.button, other.button)
                && Intrinsics.areEqual(this.card, other.card)
                && Intrinsics.areEqual(this.dialog, other.dialog)
                && Intrinsics.areEqual(this.lantaTroLine, other.lantaTroLine)
                && Intrinsics.areEqual(this.deutschlandTicket, other.deutschlandTicket)
                && Intrinsics.areEqual(this.extendedFloatingActionButton, other.extendedFloatingActionButton)
                && Intrinsics.areEqual(this.favorites, other.favorites)
                && Intrinsics.areEqual(this.flag, other.flag)
                && Intrinsics.areEqual(this.flagMini, other.flagMini)
                && Intrinsics.areEqual(this.individualRoute, other.individualRoute)
                && Intrinsics.areEqual(this.menuButton, other.menuButton)
                && Intrinsics.areEqual(this.outlinedButton, other.outlinedButton)
                && Intrinsics.areEqual(this.outlinedTextField, other.outlinedTextField)
                && Intrinsics.areEqual(this.pill, other.pill)
                && Intrinsics.areEqual(this.reminder, other.reminder)
                && Intrinsics.areEqual(this.rippleClip, other.rippleClip)
                && Intrinsics.areEqual(this.rowPlace, other.rowPlace)
                && Intrinsics.areEqual(this.rowPlaceAdd, other.rowPlaceAdd)
                && Intrinsics.areEqual(this.schedule, other.schedule)
                && Intrinsics.areEqual(this.scheduleBadge, other.scheduleBadge)
                && Intrinsics.areEqual(this.scheduleHighlight, other.scheduleHighlight)
                && Intrinsics.areEqual(this.sectionLine, other.sectionLine)
                && Intrinsics.areEqual(this.sectionLineLoading, other.sectionLineLoading)
                && Intrinsics.areEqual(this.smallTicket, other.smallTicket)
                && Intrinsics.areEqual(this.snackbar, other.snackbar)
                && Intrinsics.areEqual(this.startDestinationSearch, other.startDestinationSearch)
                && Intrinsics.areEqual(this.stationSelection, other.stationSelection)
                && Intrinsics.areEqual(this.timeFrame, other.timeFrame)
                && Intrinsics.areEqual(this.timePicker, other.timePicker)
                && Intrinsics.areEqual(this.tooltip, other.tooltip)
                && Intrinsics.areEqual(this.tooltipBottomEnd, other.tooltipBottomEnd)
                && Intrinsics.areEqual(this.tooltipBottomStart, other.tooltipBottomStart)
                && Intrinsics.areEqual(this.tooltipCenter, other.tooltipCenter)
                && Intrinsics.areEqual(this.tooltipTopEnd, other.tooltipTopEnd)
                && Intrinsics.areEqual(this.tooltipTopStart, other.tooltipTopStart);
    }

    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31. It starts from announcementBadge without a seed and
        // adds the last field without a final multiply. If announcementBadge hashed to 1 and
        // announcementDeparture to 2, result would be 31 after this line and (31 + 2) * 31 = 1023
        // after the next. Int overflow wraps, and no null checks are needed because the
        // constructor rejects nulls.
        int result = this.announcementBadge.hashCode() * 31;
        result = (result + this.announcementDeparture.hashCode()) * 31;
        result = (result + this.announcementDialog.hashCode()) * 31;
        result = (result + this.announcementHighlight.hashCode()) * 31;
        result = (result + this.announcementRoute.hashCode()) * 31;
        result = (result + this.appearancePreview.hashCode()) * 31;
        result = (result + this.appearancePreviewInner.hashCode()) * 31;
        result = (result + this.bottomSheet.hashCode()) * 31;
        result = (result + this.button.hashCode()) * 31;
        result = (result + this.card.hashCode()) * 31;
        result = (result + this.dialog.hashCode()) * 31;
        result = (result + this.lantaTroLine.hashCode()) * 31;
        result = (result + this.deutschlandTicket.hashCode()) * 31;
        result = (result + this.extendedFloatingActionButton.hashCode()) * 31;
        result = (result + this.favorites.hashCode()) * 31;
        result = (result + this.flag.hashCode()) * 31;
        result = (result + this.flagMini.hashCode()) * 31;
        result = (result + this.individualRoute.hashCode()) * 31;
        result = (result + this.menuButton.hashCode()) * 31;
        result = (result + this.outlinedButton.hashCode()) * 31;
        result = (result + this.outlinedTextField.hashCode()) * 31;
        result = (result + this.pill.hashCode()) * 31;
        result = (result + this.reminder.hashCode()) * 31;
        result = (result + this.rippleClip.hashCode()) * 31;
        result = (result + this.rowPlace.hashCode()) * 31;
        result = (result + this.rowPlaceAdd.hashCode()) * 31;
        result = (result + this.schedule.hashCode()) * 31;
        result = (result + this.scheduleBadge.hashCode()) * 31;
        result = (result + this.scheduleHighlight.hashCode()) * 31;
        result = (result + this.sectionLine.hashCode()) * 31;
        result = (result + this.sectionLineLoading.hashCode()) * 31;
        result = (result + this.smallTicket.hashCode()) * 31;
        result = (result + this.snackbar.hashCode()) * 31;
        result = (result + this.startDestinationSearch.hashCode()) * 31;
        result = (result + this.stationSelection.hashCode()) * 31;
        result = (result + this.timeFrame.hashCode()) * 31;
        result = (result + this.timePicker.hashCode()) * 31;
        result = (result + this.tooltip.hashCode()) * 31;
        result = (result + this.tooltipBottomEnd.hashCode()) * 31;
        result = (result + this.tooltipBottomStart.hashCode()) * 31;
        result = (result + this.tooltipCenter.hashCode()) * 31;
        result = (result + this.tooltipTopEnd.hashCode()) * 31;
        // The last field is added after the final multiply rather than before it, so it enters the
        // hash with weight 1.
        return this.tooltipTopStart.hashCode() + result;
    }

    @Override
    public String toString() {
        // Each shape is printed through its own toString, in declaration order, and the text ends
        // with a closing parenthesis.
        return "HvvShapes(announcementBadge=" + this.announcementBadge + ", announcementDeparture=" + this.announcementDeparture + ", announcementDialog=" + this.announcementDialog + ", announcementHighlight=" + this.announcementHighlight + ", announcementRoute=" + this.announcementRoute + ", appearancePreview=" + this.appearancePreview + ", appearancePreviewInner=" + this.appearancePreviewInner + ", bottomSheet=" + this.bottomSheet + ", button=" + this.button + ", card=" + this.card + ", dialog=" + this.dialog + ", lantaTroLine=" + this.lantaTroLine + ", deutschlandTicket=" + this.deutschlandTicket + ", extendedFloatingActionButton=" + this.extendedFloatingActionButton + ", favorites=" + this.favorites + ", flag=" + this.flag + ", flagMini=" + this.flagMini + ", individualRoute=" + this.individualRoute + ", menuButton=" + this.menuButton + ", outlinedButton=" + this.outlinedButton + ", outlinedTextField=" + this.outlinedTextField + ", pill=" + this.pill + ", reminder=" + this.reminder + ", rippleClip=" + this.rippleClip + ", rowPlace=" + this.rowPlace + ", rowPlaceAdd=" + this.rowPlaceAdd + ", schedule=" + this.schedule + ", scheduleBadge=" + this.scheduleBadge + ", scheduleHighlight=" + this.scheduleHighlight + ", sectionLine=" + this.sectionLine + ", sectionLineLoading=" + this.sectionLineLoading + ", smallTicket=" + this.smallTicket + ", snackbar=" + this.snackbar + ", startDestinationSearch=" + this.startDestinationSearch + ", stationSelection=" + this.stationSelection + ", timeFrame=" + this.timeFrame + ", timePicker=" + this.timePicker + ", tooltip=" + this.tooltip + ", tooltipBottomEnd=" + this.tooltipBottomEnd + ", tooltipBottomStart=" + this.tooltipBottomStart + ", tooltipCenter=" + this.tooltipCenter + ", tooltipTopEnd=" + this.tooltipTopEnd + ", tooltipTopStart=" + this.tooltipTopStart + ')';
    }

    // The screens' names for these shapes.
    public Shape getCardShape() {
        // Returns the card field itself; getCardHighlighted and getRounded return the very same
        // object.
        return card;
    }

    /**
     * Same object as getCardShape, so the highlighted state is not told apart by shape.
     */
    public Shape getCardHighlighted() {
        return card;
    }

    public Shape getClickArea() {
        return rippleClip;
    }

    /**
     * The small role is the ripple clip shape, not a separately sized shape.
     */
    public Shape getSmall() {
        return rippleClip;
    }

    /**
     * The large role maps to the bottom sheet shape.
     */
    public Shape getLarge() {
        return bottomSheet;
    }

    /**
     * The action role takes the plain button shape.
     */
    public Shape getAction() {
        return button;
    }

    public Shape getButtonShape() {
        return button;
    }

    /**
     * Text buttons share the filled button's shape here, while outlinedButton has its own field
     * that no getter returns.
     */
    public Shape getTextButtonShape() {
        return button;
    }

    /**
     * Tooltip buttons take button, not any of the tooltip shapes.
     */
    public Shape getTooltipButton() {
        return button;
    }

    /**
     * The time frame card role reads timeFrame directly.
     */
    public Shape getTimeFrameCard() {
        return timeFrame;
    }

    public Shape getPicker() {
        return timePicker;
    }

    /**
     * Same object as getPicker.
     */
    public Shape getPickerBorder() {
        return timePicker;
    }

    /**
     * Switches share pill with chips, prices and indicators.
     */
    public Shape getSwitchShape() {
        return pill;
    }

    public Shape getChip() {
        return pill;
    }

    public Shape getPrice() {
        return pill;
    }

    /**
     * Mini badges use flagMini, while getBadge returns announcementBadge, so the two badge roles
     * come from different fields.
     */
    public Shape getMiniBadge() {
        return flagMini;
    }

    public Shape getBadge() {
        return announcementBadge;
    }

    /**
     * Entries share menuButton with list items and clickables.
     */
    public Shape getEntry() {
        return menuButton;
    }

    public Shape getListItem() {
        return menuButton;
    }

    public Shape getClickable() {
        return menuButton;
    }

    /**
     * Announcements use announcementDialog, and their highlighted form uses the separate
     * announcementHighlight.
     */
    public Shape getAnnouncement() {
        return announcementDialog;
    }

    public Shape getAnnouncementHighlighted() {
        return announcementHighlight;
    }

    /**
     * Tags use the full-size flag shape.
     */
    public Shape getTag() {
        return flag;
    }

    /**
     * Another alias of card, the third getter returning it.
     */
    public Shape getRounded() {
        return card;
    }

    /**
     * Selectable items clip like click areas, both through rippleClip.
     */
    public Shape getSelectable() {
        return rippleClip;
    }

    /**
     * Indicators share pill with switches and chips.
     */
    public Shape getIndicator() {
        return pill;
    }

    /**
     * The snackbar action uses rippleClip, not the snackbar field.
     */
    public Shape getSnackbarAction() {
        return rippleClip;
    }
}
