/*
 * Dashboard tooltip state for a successful load. It bundles the favorites, up to three optional
 * tooltips, the frequently used Smex entries and the bookmarked connections. It behaves as a
 * value: equals, hashCode and toString all cover the same six fields, so two instances built from
 * equal data are interchangeable.
 */
package dashboard;

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SuccessState extends DashboardTooltipState {
    /**
     * Required; the constructor rejects null.
     */
    public final List favorites;
    /**
     * The three tooltip fields may be null, meaning that no tooltip of that kind is pending.
     */
    public final FavoriteTooltip favoriteTooltip;
    public final PermissionTooltip permissionTooltip;
    public final ReleaseNotesTooltip releaseNotesTooltip;
    /**
     * May be null, since the constructor does not check it. equals, hashCode and toString each
     * handle a null here.
     */
    public final List frequentlyUsedSmexEntries;
    /**
     * Required; the constructor rejects null.
     */
    public final List bookmarkedConnections;

    public SuccessState(List favorites, FavoriteTooltip favoriteTooltip, PermissionTooltip permissionTooltip, ReleaseNotesTooltip releaseNotesTooltip, List frequentlyUsedSmexEntries, List bookmarkedConnections) {
        super();
        // Only favorites and bookmarkedConnections are null-checked. Every other argument is
        // stored as given, including null.
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(bookmarkedConnections, "bookmarkedConnections");
        this.favorites = favorites;
        this.favoriteTooltip = favoriteTooltip;
        this.permissionTooltip = permissionTooltip;
        this.releaseNotesTooltip = releaseNotesTooltip;
        this.frequentlyUsedSmexEntries = frequentlyUsedSmexEntries;
        this.bookmarkedConnections = bookmarkedConnections;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        // Each field is compared with the null-safe areEqual, so two states that both lack a given
        // tooltip still count as equal on that field.
        if (!Intrinsics.areEqual(this.favorites, successState.favorites) || !Intrinsics.areEqual(this.favoriteTooltip, successState.favoriteTooltip) || !Intrinsics.areEqual(this.permissionTooltip, successState.permissionTooltip) || !Intrinsics.areEqual(this.releaseNotesTooltip, successState.releaseNotesTooltip) || !Intrinsics.areEqual(this.frequentlyUsedSmexEntries, successState.frequentlyUsedSmexEntries) || !Intrinsics.areEqual(this.bookmarkedConnections, successState.bookmarkedConnections)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The usual multiply-by-31 chain runs over favorites and the three tooltips.
        // frequentlyUsedSmexEntries is folded in the same way, and
        // bookmarkedConnections is added last with no multiplier.
        int hashCode = this.favorites.hashCode() * 31;
        FavoriteTooltip favoriteTooltip = this.favoriteTooltip;
        // Each null tooltip contributes 0 before the multiply.
        int hashCode2 = (hashCode + (favoriteTooltip == null ? 0 : favoriteTooltip.hashCode())) * 31;
        PermissionTooltip permissionTooltip = this.permissionTooltip;
        int hashCode3 = (hashCode2 + (permissionTooltip == null ? 0 : permissionTooltip.hashCode())) * 31;
        ReleaseNotesTooltip releaseNotesTooltip = this.releaseNotesTooltip;
        // Example: with all three tooltips and the Smex entries null, the result is
        // favorites.hashCode() * 31^5 + bookmarkedConnections.hashCode(). Any overflow wraps
        // silently.
        return this.bookmarkedConnections.hashCode() + (((hashCode3 + (releaseNotesTooltip != null ? releaseNotesTooltip.hashCode() : 0)) * 31) + java.util.Objects.hashCode(this.frequentlyUsedSmexEntries)) * 31;
    }

    @Override
    public final String toString() {
        // Produces text of the form "Success(favorites=..., ..., bookmarkedConnections=...)",
        // which relies on each element's own toString.
        StringBuilder sb = new StringBuilder("Success(favorites=");
        sb.append(this.favorites);
        sb.append(", favoriteTooltip=");
        sb.append(this.favoriteTooltip);
        sb.append(", permissionTooltip=");
        sb.append(this.permissionTooltip);
        sb.append(", releaseNotesTooltip=");
        sb.append(this.releaseNotesTooltip);
        sb.append(", frequentlyUsedSmexEntries=");
        sb.append(this.frequentlyUsedSmexEntries);
        sb.append(", bookmarkedConnections=");
        sb.append(this.bookmarkedConnections);
        sb.append(")");
        return sb.toString();
    }
}
