package unnamed;

/**
 * A failure of today's list extras request, handed to MatchServiceImpl.
 */
public final class MatchExtendsErrorHandler implements ErrorInfoConsumer {
    @Override
    public void onError(ResponseError error) {
        MatchServiceImpl.dispatchExtendsError(error);
    }
}
