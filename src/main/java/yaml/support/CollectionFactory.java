/*
 * Maps an int to an object according to kind. Kind 0 reads the int as a code point, turns it into
 * a String and passes that to CharConstants.a; an invalid code point throws
 * IllegalArgumentException. Kinds 1 and 2 make an ArrayList or a HashMap, and any other kind a
 * HashSet, each with that initial capacity; a negative capacity throws IllegalArgumentException.
 */
package yaml.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.function.IntFunction;

import org.snakeyaml.engine.v2.common.CharConstants;

public final class CollectionFactory implements IntFunction {
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(int i) {
        switch (this.kind) {
            case 0:
                return CharConstants.a(String.valueOf(Character.toChars(i)));
            case 1:
                return new ArrayList(i);
            case 2:
                return new HashMap(i);
            default:
                return new HashSet(i);
        }
    }
}
