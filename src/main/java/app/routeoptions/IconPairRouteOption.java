package app.routeoptions;

/**
 * A transport type the route search can leave out. It has a title, the labels shown while it is
 * filtered out, and an icon for the selected state beside two for the deselected state (normal and
 * high contrast).
 */
public abstract class IconPairRouteOption extends RouteOption {
    public final int titleRes;
    public final int filteredTitleRes;
    public final int filteredDescriptionRes;
    public final int selectedIconRes;
    public final int deselectedIconRes;
    public final int deselectedHighContrastIconRes;

    public IconPairRouteOption(int titleRes, int filteredTitleRes, int filteredDescriptionRes, int selectedIconRes, int deselectedIconRes, int deselectedHighContrastIconRes) {
        super(titleRes);
        this.titleRes = titleRes;
        this.filteredTitleRes = filteredTitleRes;
        this.filteredDescriptionRes = filteredDescriptionRes;
        this.selectedIconRes = selectedIconRes;
        this.deselectedIconRes = deselectedIconRes;
        this.deselectedHighContrastIconRes = deselectedHighContrastIconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    @Override
    public final int getLabelRes() {
        return titleRes;
    }

    @Override
    public final Integer getIconRes() {
        return selectedIconRes;
    }
}
