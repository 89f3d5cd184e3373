package unnamed;

/**
 * Passed to the result callbacks; none of its members is used by them.
 */
public class ResultData {
}
