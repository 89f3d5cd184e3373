package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the list's odds answer (the whole answer's text) into an OddsResponse.
 */
public final class MatchOddsMapper implements Function<String, OddsResponse> {
    @Override
    public OddsResponse apply(String body) {
        return GsonUtils.fromJson(body, OddsResponse.class);
    }
}
