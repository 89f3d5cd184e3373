package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls Lottie's own parsers in com.airbnb.lottie.parser by class name. Lottie keeps them
 * package-private, so the parsers here reach them this way instead of repeating them.
 */
final class LottieParsers {
    private LottieParsers() {
    }

    /**
     * Runs the static parse method of parser that takes as many arguments as given.
     */
    static <T> T parse(String parser, Object... args) throws IOException {
        return call(parser, "parse", args);
    }

    @SuppressWarnings("unchecked")
    static <T> T call(String parser, String method, Object... args) throws IOException {
        try {
            for (Method m : Class.forName("com.airbnb.lottie.parser." + parser).getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                    m.setAccessible(true);
                    return (T) m.invoke(null, args);
                }
            }
            throw new NoSuchMethodException(parser + "." + method);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
