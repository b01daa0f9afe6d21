/*
 * Carries live-map settings: on/off switches stored as nullable Booleans, a UIC filter string and
 * two lists. The constructor sets a few defaults, and each switch getter turns a null into a fixed
 * default, true for some and false for the rest, so callers read plain values. equals and
 * hashCode, by contrast, work on the stored fields, so a null and the default it stands for count
 * as different.
 */
package de.talnolor.maps.pojo;

import java.util.LinkedList;
import java.util.List;

public class LiveMap {

    private Boolean enabled;
    private Boolean optionTrainsWithoutRealtime;
    private Boolean trainsWithoutRealtimeActivated;
    private Boolean optionTrainNumbers;
    private Boolean multiTrainClick;
    private Boolean followTrain3D;
    /**
     * zugposModes and products start as empty LinkedLists, and their getters hand out the list
     * itself, so changes made by a caller alter this object, including its equals and hashCode.
     */
    private List<String> zugposModes;
    private List<LiveMapProduct> products;
    private Boolean stationInfos;
    private Boolean journeyFilter;
    private Boolean connectionFilter;
    private Boolean livemapButton;
    private Boolean stationFilter;
    /**
     * The only plain String setting. getUicFilter returns it as is, so it may be null.
     */
    private String uicFilter;
    private Boolean stationFilterAsButton;
    private Boolean forceOnlyTrainsWithRealtime;
    private Boolean autoShowRoute;
    private Boolean hideRouteDetailsButton;
    private Boolean drawRealtimeHint;
    private Boolean showTrainNumberOption;

    /**
     * Sets followTrain3D and autoShowRoute to true and both lists to empty. Every other field
     * stays null and falls back to its getter's default.
     */
    @SuppressWarnings("unused") public LiveMap() {
        followTrain3D = true;
        zugposModes = new LinkedList<>();
        products = new LinkedList<>();
        autoShowRoute = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveMap liveMap = (LiveMap) o;

        // Each check compares stored values null-safely, not getter results. An instance whose
        // autoShowRoute is null differs from one holding true, although both getters return true.
        if (enabled != null ? !enabled.equals(liveMap.enabled) : liveMap.enabled != null) return false;
        if (optionTrainsWithoutRealtime != null ? !optionTrainsWithoutRealtime.equals(liveMap.optionTrainsWithoutRealtime) : liveMap.optionTrainsWithoutRealtime != null)
            return false;
        if (trainsWithoutRealtimeActivated != null ? !trainsWithoutRealtimeActivated.equals(liveMap.trainsWithoutRealtimeActivated) : liveMap.trainsWithoutRealtimeActivated != null)
            return false;
        if (optionTrainNumbers != null ? !optionTrainNumbers.equals(liveMap.optionTrainNumbers) : liveMap.optionTrainNumbers != null)
            return false;
        if (multiTrainClick != null ? !multiTrainClick.equals(liveMap.multiTrainClick) : liveMap.multiTrainClick != null) return false;
        if (followTrain3D != null ? !followTrain3D.equals(liveMap.followTrain3D) : liveMap.followTrain3D != null) return false;
        if (zugposModes != null ? !zugposModes.equals(liveMap.zugposModes) : liveMap.zugposModes != null) return false;
        if (products != null ? !products.equals(liveMap.products) : liveMap.products != null) return false;
        if (stationInfos != null ? !stationInfos.equals(liveMap.stationInfos) : liveMap.stationInfos != null) return false;
        if (journeyFilter != null ? !journeyFilter.equals(liveMap.journeyFilter) : liveMap.journeyFilter != null) return false;
        if (connectionFilter != null ? !connectionFilter.equals(liveMap.connectionFilter) : liveMap.connectionFilter != null)
            return false;
        if (livemapButton != null ? !livemapButton.equals(liveMap.livemapButton) : liveMap.livemapButton != null) return false;
        if (stationFilter != null ? !stationFilter.equals(liveMap.stationFilter) : liveMap.stationFilter != null) return false;
        if (uicFilter != null ? !uicFilter.equals(liveMap.uicFilter) : liveMap.uicFilter != null) return false;
        if (stationFilterAsButton != null ? !stationFilterAsButton.equals(liveMap.stationFilterAsButton) : liveMap.stationFilterAsButton != null)
            return false;
        if (forceOnlyTrainsWithRealtime != null ? !forceOnlyTrainsWithRealtime.equals(liveMap.forceOnlyTrainsWithRealtime) : liveMap.forceOnlyTrainsWithRealtime != null)
            return false;
        if (autoShowRoute != null ? !autoShowRoute.equals(liveMap.autoShowRoute) : liveMap.autoShowRoute != null) return false;
        if (hideRouteDetailsButton != null ? !hideRouteDetailsButton.equals(liveMap.hideRouteDetailsButton) : liveMap.hideRouteDetailsButton != null)
            return false;
        if (showTrainNumberOption != null ? !showTrainNumberOption.equals(liveMap.showTrainNumberOption) : liveMap.showTrainNumberOption != null)
            return false;
        // drawRealtimeHint is checked last here but hashed before showTrainNumberOption. The order
        // does not matter, since every field takes part in both methods.
        return drawRealtimeHint != null ? drawRealtimeHint.equals(liveMap.drawRealtimeHint) : liveMap.drawRealtimeHint == null;
    }

    /**
     * Null means true here. The return type is Boolean, but the result is never null because the
     * expression always yields a boolean.
     */
    public Boolean getAutoShowRoute() {
        return autoShowRoute == null || autoShowRoute;
    }

    /**
     * Null means false, the same pattern as the other getters built on && below.
     */
    public boolean getConnectionFilter() {
        return connectionFilter != null && connectionFilter;
    }

    /**
     * Null means true, as for autoShowRoute, and the Boolean result is never null.
     */
    public Boolean getDrawRealtimeHint() {
        return drawRealtimeHint == null || drawRealtimeHint;
    }

    /**
     * Null means true. The constructor already stores true, so false comes only from an explicit
     * false in the field.
     */
    public boolean getFollowTrain3D() {
        return followTrain3D == null || followTrain3D;
    }

    public boolean getForceOnlyTrainsWithRealtime() {
        return forceOnlyTrainsWithRealtime != null && forceOnlyTrainsWithRealtime;
    }

    /**
     * Null means false. The Boolean return type still never yields null.
     */
    public Boolean getHideRouteDetailsButton() {
        return hideRouteDetailsButton != null && hideRouteDetailsButton;
    }

    public boolean getJourneyFilter() {
        return journeyFilter != null && journeyFilter;
    }

    public boolean getLivemapButton() {
        return livemapButton != null && livemapButton;
    }

    public boolean getMultiTrainClick() {
        return multiTrainClick != null && multiTrainClick;
    }

    /**
     * Null means true here, unlike getOptionTrainsWithoutRealtime, which gives false for null.
     */
    public boolean getOptionTrainNumbers() {
        return optionTrainNumbers == null || optionTrainNumbers;
    }

    public boolean getOptionTrainsWithoutRealtime() {
        return optionTrainsWithoutRealtime != null && optionTrainsWithoutRealtime;
    }

    public List<LiveMapProduct> getProducts() {
        return products;
    }

    public boolean getShowTrainNumberOption() {
        return showTrainNumberOption != null && showTrainNumberOption;
    }

    public boolean getStationFilter() {
        return stationFilter != null && stationFilter;
    }

    public boolean getStationFilterAsButton() {
        return stationFilterAsButton != null && stationFilterAsButton;
    }

    public boolean getStationInfos() {
        return stationInfos != null && stationInfos;
    }

    /**
     * Null means false, so a new instance reports this as off.
     */
    public boolean getTrainsWithoutRealtimeActivated() {
        return trainsWithoutRealtimeActivated != null && trainsWithoutRealtimeActivated;
    }

    public String getUicFilter() {
        return uicFilter;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getZugposModes() {
        return zugposModes;
    }

    @Override
    public int hashCode() {
        // A 31-based fold over all twenty fields: null adds 0, and a Boolean adds 1231 for true or
        // 1237 for false. Example: with enabled true the fold starts at 1231, and a null
        // optionTrainsWithoutRealtime then makes it 38161.
        int result = enabled != null ? enabled.hashCode() : 0;
        result = 31 * result + (optionTrainsWithoutRealtime != null ? optionTrainsWithoutRealtime.hashCode() : 0);
        result = 31 * result + (trainsWithoutRealtimeActivated != null ? trainsWithoutRealtimeActivated.hashCode() : 0);
        result = 31 * result + (optionTrainNumbers != null ? optionTrainNumbers.hashCode() : 0);
        result = 31 * result + (multiTrainClick != null ? multiTrainClick.hashCode() : 0);
        result = 31 * result + (followTrain3D != null ? followTrain3D.hashCode() : 0);
        // List hashes depend on their contents, so changing a returned list changes this hash too.
        // An instance already stored in a HashSet would then no longer be found by lookups.
        result = 31 * result + (zugposModes != null ? zugposModes.hashCode() : 0);
        result = 31 * result + (products != null ? products.hashCode() : 0);
        result = 31 * result + (stationInfos != null ? stationInfos.hashCode() : 0);
        result = 31 * result + (journeyFilter != null ? journeyFilter.hashCode() : 0);
        result = 31 * result + (connectionFilter != null ? connectionFilter.hashCode() : 0);
        result = 31 * result + (livemapButton != null ? livemapButton.hashCode() : 0);
        result = 31 * result + (stationFilter != null ? stationFilter.hashCode() : 0);
        result = 31 * result + (uicFilter != null ? uicFilter.hashCode() : 0);
        result = 31 * result + (stationFilterAsButton != null ? stationFilterAsButton.hashCode() : 0);
        result = 31 * result + (forceOnlyTrainsWithRealtime != null ? forceOnlyTrainsWithRealtime.hashCode() : 0);
        result = 31 * result + (autoShowRoute != null ? autoShowRoute.hashCode() : 0);
        result = 31 * result + (hideRouteDetailsButton != null ? hideRouteDetailsButton.hashCode() : 0);
        result = 31 * result + (drawRealtimeHint != null ? drawRealtimeHint.hashCode() : 0);
        result = 31 * result + (showTrainNumberOption != null ? showTrainNumberOption.hashCode() : 0);
        return result;
    }

    /**
     * enabled has no other getter. Null means false, so a new instance is disabled.
     */
    public boolean isEnabled() {
        return enabled != null && enabled;
    }
}
