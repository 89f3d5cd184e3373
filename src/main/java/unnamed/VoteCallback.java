package unnamed;

/**
 * What the vote dialog reports: the composed vote, or that it was closed.
 */
public interface VoteCallback<T> {

    void onSubmit(T vote);

    void cancel();
}
