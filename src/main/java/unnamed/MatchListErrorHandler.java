package unnamed;

/**
 * A failure of today's list info request, handed to MatchServiceImpl.
 */
public final class MatchListErrorHandler implements ErrorInfoConsumer {
    @Override
    public void onError(ResponseError error) {
        MatchServiceImpl.dispatchMatchListError(error);
    }
}
