/*
 * Builds nested generic types at run time from plain classes, with exactly one type argument at
 * each level.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Generic types made at run time: of(A, B, C) is A&lt;B&lt;C&gt;&gt;.
 */
public final class ParameterizedTypes {

    private ParameterizedTypes() {
    }

    public static Type of(Class<?> raw, Type... arguments) {
        // of(List, Map, String) starts at String, wraps it as Map<String>, then returns
        // List<Map<String>>; every argument but the last must be a Class, and an empty array
        // throws.
        Type type = arguments[arguments.length - 1];
        for (int i = arguments.length - 2; i >= 0; i--) {
            type = parameterized((Class<?>) arguments[i], type);
        }
        return parameterized(raw, type);
    }

    private static Type parameterized(final Class<?> raw, final Type argument) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{argument};
            }

            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
