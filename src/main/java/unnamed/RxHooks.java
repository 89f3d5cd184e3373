/*
 * Optional global hooks that may replace a ReactiveSource at assembly or transform a string. With
 * no hook set, both entry points return their input unchanged.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.internal.util.ExceptionHelper;

public class RxHooks {

    /**
     * Checked exceptions from a hook are rethrown through ExceptionHelper.wrapOrThrow, so callers
     * need no throws clause.
     */
    private static <T, R> R applyHook(Function<T, R> f, T value) {
        try {
            return f.apply(value);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    private static Function<? super String, String> onStringHook;
    private static Function<? super ReactiveSource, ? extends ReactiveSource> onAssemblyHook;

    public static ReactiveSource onAssembly(ReactiveSource source) {
        // Null or disabled sources skip the hook and are returned as they are.
        if (source != null && source.isEnabled()) {
            // Copied to a local so that the null check and the call use the same hook.
            Function<? super ReactiveSource, ? extends ReactiveSource> f = onAssemblyHook;
            if (f != null) {
                return applyHook(f, source);
            }
        }
        return source;
    }

    public static String onString(String str) {
        Function<? super String, String> f = onStringHook;
        if (f != null) {
            return applyHook(f, str);
        }
        return str;
    }
}
