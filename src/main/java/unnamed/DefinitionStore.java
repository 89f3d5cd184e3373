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
     * A line's definitions, each definition's key to its label; null when it has none.
     */
    public Map<String, String> getDefinitions(String line) {
        return definitions.get(line);
    }

    /**
     * Called after parse changed the definitions.
     */
    protected void onDefinitionsUpdated() {
    }
}
