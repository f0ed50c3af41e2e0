/*
 * Creates empty EnumSet or EnumMap instances for Gson from a generic type. Kind 0 yields an
 * EnumSet and any other kind an EnumMap, in both cases built from the type's first type argument.
 * The type must be parameterized and that argument must be a plain Class. A raw type, or a
 * wildcard or type-variable argument, ends in JsonIOException.
 */
package gson.constructors;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ObjectConstructor {

    public final int kind;
    public final Type type;

    public EnumCollectionConstructor(Type type, int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object construct() {
        switch (kind) {
            case 0:
                {
                    if (!(type instanceof ParameterizedType)) {
                        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                    }
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        // For EnumSet<Color> the argument is Color.class, which gives
                        // EnumSet.noneOf(Color.class), an empty set.
                        return EnumSet.noneOf((Class) elementType);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
            default:
                {
                    if (!(type instanceof ParameterizedType)) {
                        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                    }
                    // In EnumMap<K, V> only K at index 0 is read; V is ignored because EnumMap
                    // needs just the key class.
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        return new EnumMap<>((Class) keyType);
                    }
                    throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                }
        }
    }
}
