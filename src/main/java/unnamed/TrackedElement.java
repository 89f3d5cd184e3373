package unnamed;

/**
 * 记录通过 appendChild 添加的元素
 */
public class TrackedElement extends org.jsoup.nodes.g {
    private final ElementCollection children;
    
    public TrackedElement(org.jsoup.parser.g tag, String baseUri, org.jsoup.nodes.b attributes) {
        super(tag, baseUri, attributes);
        this.children = new ElementCollection();
    }

    /**
     * Only records child in children and returns this. It does not call super, so nothing else is
     * done with child here.
     */
    public TrackedElement appendChild(org.jsoup.nodes.g child) {
        this.children.add(child);
        return this;
    }

    @Override
    protected void G(org.jsoup.nodes.j node) {
        super.G(node);
        // After the super call, node is also dropped from children.
        children.remove(node);
    }

    @Override
    public TrackedElement clone()  {
        return (TrackedElement)super.clone();
    }

}
