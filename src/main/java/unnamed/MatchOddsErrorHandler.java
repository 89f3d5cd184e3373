package unnamed;

/**
 * A failure of today's list odds request, handed to MatchServiceImpl.
 */
public final class MatchOddsErrorHandler implements ErrorInfoConsumer {
    @Override
    public void onError(ResponseError error) {
        MatchServiceImpl.dispatchOddsError(error);
    }
}
