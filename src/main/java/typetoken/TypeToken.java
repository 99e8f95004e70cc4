/*
 * Captures a generic type, either from the type argument of an anonymous subclass or from a Type
 * passed in, canonicalizes it through TypeUtils and caches its raw class and hash code. Equality
 * is decided by TypeUtils.typesEqual on the canonical types, and hashCode returns the cached
 * value.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

/**
 * Identifies a general Type.
 */
@SuppressWarnings("unchecked")
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    public TypeToken() {
        Type superClass = getClass().getGenericSuperclass();

        // A plain Class superclass means no type argument was supplied, as when TypeToken is
        // created directly without a subclass, so the token cannot be built.
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        Type newType =
                $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);

        type = newType;
        rawType = (Class<? super T>) $Gson$Types.getRawType(newType);
        hash = newType.hashCode();
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }
    @Override
    public final boolean equals(Object object) {
        return (object instanceof TypeToken<?>)
                && $Gson$Types.equals(type, ((TypeToken<?>) object).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
