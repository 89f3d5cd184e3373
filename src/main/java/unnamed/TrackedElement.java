/*
 * A jsoup Element that keeps its own Elements list of children. appendChild records the child
 * there and returns this, and removeChild drops a node from both the base element and that list.
 */
package unnamed;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;

/**
 * 记录通过 appendChild 添加的元素
 */
public class TrackedElement extends Element {
    private final Elements children;
    
    public TrackedElement(Tag tag, String baseUri, Attributes attributes) {
        super(tag, baseUri, attributes);
        this.children = new Elements();
    }

    public TrackedElement appendChild(Element child) {
        this.children.add(child);
        return this;
    }

    @Override
    protected void removeChild(Node node) {
        super.removeChild(node);
        children.remove(node);
    }

    @Override
    public TrackedElement clone()  {
        return (TrackedElement)super.clone();
    }

}
