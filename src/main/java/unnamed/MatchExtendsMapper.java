package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the list's extends answer (the whole answer's text) into an ExtendsResponse.
 */
public final class MatchExtendsMapper implements Function<String, ExtendsResponse> {
    @Override
    public ExtendsResponse apply(String body) {
        return GsonUtils.fromJson(body, ExtendsResponse.class);
    }
}
