package unnamed;

/**
 * The community pages kept for the first show of the community tab: reload fetches them anew.
 */
public class PrefetchHelper {
    private final CommunityApi api = new CommunityApi();

    public void reload() {
        api.fetchRecommend();
        api.loadHotList();
    }
}
