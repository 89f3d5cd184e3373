package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the list's info answer (the whole answer's text) into a MatchListResponse.
 */
public final class MatchListMapper implements Function<String, MatchListResponse> {
    @Override
    public MatchListResponse apply(String body) {
        return GsonUtils.fromJson(body, MatchListResponse.class);
    }
}
