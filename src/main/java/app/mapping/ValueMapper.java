/*
 * Function whose mapping is picked by the type given at construction. Types 0 and 4 delegate to
 * library helpers, 1 reads a Node field, 2 and 3 ignore the input and build new objects, 5 calls
 * toString, and any other type passes the input as a Class to ObjectCloner.c. Where a branch casts
 * the input, the input must have that type, or a ClassCastException follows.
 */
package app.mapping;

import io.github.rosemoe.sora.util.MutableInt;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

import org.eclipse.jgit.internal.transport.connectivity.IterativeConnectivityChecker;
import org.eclipse.jgit.lib.RefDatabase;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.tm4e.core.internal.utils.ObjectCloner;
import org.snakeyaml.engine.v2.nodes.Node;
import org.snakeyaml.engine.v2.resolver.BaseScalarResolver;

public final class ValueMapper implements Function {
    public final int type;

    public ValueMapper(int type) {
        this.type = type;
    }

    @Override  // java.util.function.Function
    public final Object apply(Object input) {
        switch(this.type) {
            case 0: {
                return IterativeConnectivityChecker.a(((ReceiveCommand)input));
            }
            case 1: {
                return ((Node)input).a;
            }
            case 2: {
                // Reading the field makes sure BaseScalarResolver is initialized.
                Pattern pattern = BaseScalarResolver.b;
                // Each call returns a new empty list, so results are never shared between calls.
                return new ArrayList<>();
            }
            case 3: {
                return new MutableInt(0);
            }
            case 4: {
                return RefDatabase.a(((Map.Entry)input));
            }
            case 5: {
                // A null input throws NullPointerException here.
                return input.toString();
            }
            default: {
                return ObjectCloner.c(((Class)input));
            }
        }
    }
}
