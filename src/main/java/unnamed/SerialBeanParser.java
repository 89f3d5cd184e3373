package unnamed;

import java.lang.reflect.Type;

/**
 * Reads the answer's data as the type.
 */
public class SerialBeanParser<T> extends ResponseParser<T> {

    public SerialBeanParser(Type type) {
        super(type);
    }
}
