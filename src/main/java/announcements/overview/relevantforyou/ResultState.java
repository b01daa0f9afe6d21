package announcements.overview.relevantforyou;

public abstract class ResultState extends AnnouncementsState {
    /**
     * The int argument is ignored. All subclasses shown pass 0.
     */
    public ResultState(int i) {
    }
}
