/*
 * Bundles the app's text styles: twenty-one Compose TextStyle values in headline, copy, caption,
 * subline, overline, button and info groups, plus a Material Typography, all fixed at
 * construction. Screens read them through role-named getters, and each getter returns one stored
 * field, so many roles share one style and changing a field restyles every role mapped to it.
 * equals and hashCode cover all twenty-two fields, so two instances built from equal styles
 * compare and hash alike.
 */
package app.route.compose;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.internal.Intrinsics;

public final class AppTypographies {
    /**
     * Headline sizes; getters map headline3 and headline4 to titles and headings, while headline1
     * and headline2 are read only through these public fields.
     */
    public final TextStyle headline1;
    public final TextStyle headline2;
    public final TextStyle headline3;
    public final TextStyle headline4;
    /**
     * Body copy sizes; copy2 backs most running-text roles, copy1 and copy3 back one getter each,
     * and copy4 and copy5 have none.
     */
    public final TextStyle copy1;
    public final TextStyle copy2;
    public final TextStyle copy3;
    public final TextStyle copy4;
    public final TextStyle copy5;
    /**
     * Caption sizes; caption1 to caption3 back the label, caption and badge getters, and caption4
     * and caption5 have no getter.
     */
    public final TextStyle caption1;
    public final TextStyle caption2;
    public final TextStyle caption3;
    public final TextStyle caption4;
    public final TextStyle caption5;
    /**
     * Subline sizes; subline1 and subline2 back the subtitle, price and direction roles, and
     * subline3 has no getter.
     */
    public final TextStyle subline1;
    public final TextStyle subline2;
    public final TextStyle subline3;
    /**
     * Only overline1 has a getter, for flag labels.
     */
    public final TextStyle overline1;
    public final TextStyle overline2;
    /**
     * Backs the text-button, action, snackbar-action and action-link getters.
     */
    public final TextStyle button;
    /**
     * Has no role getter.
     */
    public final TextStyle info;
    /**
     * Material Typography kept alongside the custom styles and exposed by getMaterialTypography.
     */
    public final Typography material;

    /**
     * Stores every argument as given, with no null checks; every parameter but the last is a
     * TextStyle and they follow field order, so swapping two still compiles but silently changes
     * styles.
     */
    public AppTypographies(TextStyle headline1, TextStyle headline2, TextStyle headline3, TextStyle headline4, TextStyle copy1, TextStyle copy2, TextStyle copy3, TextStyle copy4, TextStyle copy5, TextStyle caption1, TextStyle caption2, TextStyle caption3, TextStyle caption4, TextStyle caption5, TextStyle subline1, TextStyle subline2, TextStyle subline3, TextStyle overline1, TextStyle overline2, TextStyle button, TextStyle info, Typography material) {
        this.headline1 = headline1;
        this.headline2 = headline2;
        this.headline3 = headline3;
        this.headline4 = headline4;
        this.copy1 = copy1;
        this.copy2 = copy2;
        this.copy3 = copy3;
        this.copy4 = copy4;
        this.copy5 = copy5;
        this.caption1 = caption1;
        this.caption2 = caption2;
        this.caption3 = caption3;
        this.caption4 = caption4;
        this.caption5 = caption5;
        this.subline1 = subline1;
        this.subline2 = subline2;
        this.subline3 = subline3;
        this.overline1 = overline1;
        this.overline2 = overline2;
        this.button = button;
        this.info = info;
        this.material = material;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference skips all the field comparisons.
        if (this == other) {
            return true;
        }
        // This check also rejects null; because the class is final, passing instanceof here means
        // the exact same class.
        if (!(other instanceof AppTypographies)) {
            return false;
        }
        AppTypographies typographies = (AppTypographies) other;

        TextStyle textStyle = typographies.headline1;

        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals.
        if (!Intrinsics.areEqual(this.headline1, textStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline2, typographies.headline2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline3, typographies.headline3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline4, typographies.headline4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copy1, typographies.copy1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copy2, typographies.copy2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copy3, typographies.copy3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copy4, typographies.copy4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copy5, typographies.copy5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption1, typographies.caption1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption2, typographies.caption2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption3, typographies.caption3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption4, typographies.caption4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption5, typographies.caption5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subline1, typographies.subline1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subline2, typographies.subline2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subline3, typographies.subline3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overline1, typographies.overline1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overline2, typographies.overline2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button, typographies.button)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, typographies.info)) {
            return false;
        }
        // The Material Typography is compared last, by its own equals.
        if (!Intrinsics.areEqual(this.material, typographies.material)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same twenty-two fields that equals compares, so equal instances get equal hashes;
     * a field added to the class must be added to the constructor, equals, hashCode and toString
     * together.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(headline1, headline2, headline3, headline4, copy1, copy2, copy3, copy4, copy5, caption1, caption2, caption3, caption4, caption5, subline1, subline2, subline3, overline1, overline2, button, info, material);
    }

    /**
     * Prints every field as name=value in declaration order, each through its own toString.
     */
    @Override
    public String toString() {
        return "HvvTypographies(headline1=" + this.headline1 + ", headline2=" + this.headline2 + ", headline3=" + this.headline3 + ", headline4=" + this.headline4 + ", copy1=" + this.copy1 + ", copy2=" + this.copy2 + ", copy3=" + this.copy3 + ", copy4=" + this.copy4 + ", copy5=" + this.copy5 + ", caption1=" + this.caption1 + ", caption2=" + this.caption2 + ", caption3=" + this.caption3 + ", caption4=" + this.caption4 + ", caption5=" + this.caption5 + ", subline1=" + this.subline1 + ", subline2=" + this.subline2 + ", subline3=" + this.subline3 + ", overline1=" + this.overline1 + ", overline2=" + this.overline2 + ", button=" + this.button + ", info=" + this.info + ", material=" + this.material + ")";
    }

    // The screens' names for these styles.
    public Typography getMaterialTypography() {
        return material;
    }

    /**
     * The heading, ticket-title and picker-text roles all return headline3.
     */
    public TextStyle getHeadline() {
        return headline3;
    }

    /**
     * The title, toolbar-title, H400-medium, title-style, item-title, header-title and card-title
     * roles all return headline4, so editing it restyles all seven.
     */
    public TextStyle getTitle() {
        return headline4;
    }

    public TextStyle getToolbarTitle() {
        return headline4;
    }

    public TextStyle getH400Medium() {
        return headline4;
    }

    public TextStyle getTicketTitle() {
        return headline3;
    }

    public TextStyle getPickerText() {
        return headline3;
    }

    /**
     * This is the only role that uses copy1.
     */
    public TextStyle getBodyLarge() {
        return copy1;
    }

    /**
     * copy2 is the most shared style: body, message, banner, departure, placeholder, detail,
     * text-link and snackbar-message roles.
     */
    public TextStyle getBody() {
        return copy2;
    }

    public TextStyle getMessage() {
        return copy2;
    }

    public TextStyle getBannerText() {
        return copy2;
    }

    public TextStyle getDepartureText() {
        return copy2;
    }

    public TextStyle getPlaceholderText() {
        return copy2;
    }

    /**
     * This is the only role that uses copy3.
     */
    public TextStyle getBody2() {
        return copy3;
    }

    /**
     * caption1 serves the label, secondary-text, label-style and overlay-label roles.
     */
    public TextStyle getLabel() {
        return caption1;
    }

    public TextStyle getSecondaryText() {
        return caption1;
    }

    /**
     * caption2 serves the caption, section-duration and picker-label roles.
     */
    public TextStyle getCaption() {
        return caption2;
    }

    public TextStyle getSectionDuration() {
        return caption2;
    }

    public TextStyle getPickerLabel() {
        return caption2;
    }

    /**
     * caption3 serves the small-label and badge roles.
     */
    public TextStyle getSmallLabel() {
        return caption3;
    }

    public TextStyle getBadge() {
        return caption3;
    }

    /**
     * subline1 serves the subtitle, subline-emphasis, departure-line, price, subtitle-style and
     * subtitle1 roles.
     */
    public TextStyle getSubtitle() {
        return subline1;
    }

    public TextStyle getSublineEmphasis() {
        return subline1;
    }

    public TextStyle getDepartureLine() {
        return subline1;
    }

    public TextStyle getPrice() {
        return subline1;
    }

    /**
     * subline2 serves the subline, direction-text, body-emphasized and header-subtitle roles.
     */
    public TextStyle getSubline() {
        return subline2;
    }

    public TextStyle getDirectionText() {
        return subline2;
    }

    public TextStyle getFlagLabel() {
        return overline1;
    }

    public TextStyle getTextButton() {
        return button;
    }

    public TextStyle getAction() {
        return button;
    }

    /**
     * These four Style getters repeat earlier mappings: the title, body, label and subtitle
     * getters.
     */
    public TextStyle getTitleStyle() {
        return headline4;
    }

    public TextStyle getDetailStyle() {
        return copy2;
    }

    public TextStyle getLabelStyle() {
        return caption1;
    }

    public TextStyle getSubtitleStyle() {
        return subline1;
    }

    public TextStyle getSubtitle1() {
        return subline1;
    }

    public TextStyle getOverlayLabel() {
        return caption1;
    }

    public TextStyle getTextLink() {
        return copy2;
    }

    public TextStyle getSnackbarMessage() {
        return copy2;
    }

    /**
     * Emphasized body text comes from subline2, not from a copy style.
     */
    public TextStyle getBodyEmphasized() {
        return subline2;
    }

    public TextStyle getSnackbarAction() {
        return button;
    }

    public TextStyle getItemTitle() {
        return headline4;
    }

    public TextStyle getActionLink() {
        return button;
    }

    // A collapsing header's title and the location line under it.
    public TextStyle getHeaderTitle() {
        return headline4;
    }

    /**
     * Reuses subline2, the same style that getSubline returns.
     */
    public TextStyle getHeaderSubtitle() {
        return subline2;
    }

    public TextStyle getCardTitle() {
        return headline4;
    }
}
