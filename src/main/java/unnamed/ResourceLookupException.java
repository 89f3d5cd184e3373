/*
 * Unchecked exception whose message names the missing resource, the names tried, and the names
 * found.
 */
package unnamed;

import java.util.Arrays;

public class ResourceLookupException extends RuntimeException {
  public ResourceLookupException(String resName, String[] attempts, String[] valid) {
    super("Could not find '" + resName + "'. Looked for: " + Arrays.toString(attempts) + ", but only found: " + Arrays.toString(valid) + ".");
  }
}
