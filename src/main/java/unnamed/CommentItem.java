package unnamed;

/**
 * An entry of a comment list (a comment, a reply, or a feed entry shown among them).
 */
public interface CommentItem extends MultiItemEntity {
}
