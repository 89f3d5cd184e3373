package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Video definitions by line: for each line, each definition's key and its label, parsed by a
 * subclass from the server's text.
 */
public abstract class DefinitionStore {

    protected final Map<String, Map<String, String>> definitions = new HashMap<>();

    public abstract void parse(String definitionJSONStr);

    /**
     * Called after parse changed the definitions.
     */
    protected void onDefinitionsUpdated() {
    }
}
