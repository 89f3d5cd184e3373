package unnamed;

import java.util.List;

/**
 * A piece of a shape's content that is told which contents come before and after it.
 */
public interface AnimationContent {
    void setContents(List<AnimationContent> contentsBefore, List<AnimationContent> contentsAfter);
}
