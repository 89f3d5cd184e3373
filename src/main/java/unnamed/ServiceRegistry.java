package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The factories of the values the app's modules hand each other (a service's streams), each under
 * the id register gives it; the module that holds an id makes the value when it needs one.
 */
public final class ServiceRegistry {
    private static final List<ValueFactory<?>> factories = new CopyOnWriteArrayList<>();

    private ServiceRegistry() {
    }

    public static synchronized int register(ValueFactory<?> factory) {
        factories.add(factory);
        return factories.size() - 1;
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(int id) {
        return (T) factories.get(id).create();
    }
}
