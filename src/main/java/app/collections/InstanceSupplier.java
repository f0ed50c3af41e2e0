/*
 * Hands out a new object on every get() call, with its type picked by the kind fixed at
 * construction: 0 gives an empty ArrayList, 1 and 2 give new exception objects that are returned
 * rather than thrown, and any other value gives an empty HashSet.
 */
package app.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

import org.snakeyaml.engine.v2.parser.ParserImpl;

public final class InstanceSupplier implements Supplier {
    public final int kind;

    public InstanceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 1:
                return new NullPointerException("Anchor is required in AliasEvent");
            case 2:
                HashMap map = ParserImpl.k;
                return new NoSuchElementException("No more Events found.");
            default:
                return new HashSet();
        }
    }
}
