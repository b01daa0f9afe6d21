// Stand-in for the Matomo tracking SDK (matomo.TrackerBuilder): the tracker's settings, kept as
// given.
package matomo;

public class TrackerBuilder {

    public final String mApiUrl;
    public final int mSiteId;
    public String mApplicationBaseUrl;

    public TrackerBuilder(String apiUrl, int siteId) {
        this.mApiUrl = apiUrl;
        this.mSiteId = siteId;
    }
}
