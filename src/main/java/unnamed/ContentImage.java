package unnamed;

/**
 * One image of a ContentModel.
 */
public class ContentImage {
    public String url;
}
