/*
 * Defers creating a value until get is called, picking the factory by kind and casting the one
 * stored source to the type that factory needs.
 */
package io.factory;

import com.jcraft.jsch.juz.Compression;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.zip.DataFormatException;

import org.eclipse.tm4e.core.internal.utils.ObjectCloner;
import org.snakeyaml.engine.v2.exceptions.ConstructorException;
import org.snakeyaml.engine.v2.nodes.Node;

public final class ValueFactory implements Supplier {

    public final int kind;

    public final Object source;

    public ValueFactory(int kind, Object source) {

        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {

        switch (this.kind) {
            case 0:
                Node node = (Node) this.source;
                // Builds a ConstructorException without throwing it, so the caller decides whether
                // to throw it. The node's b is appended to the message and its a is passed as a
                // further argument.
                return new ConstructorException((String) null, Optional.empty(), "could not determine a constructor for the tag " + node.b, node.a, (Throwable) null);
            case 1:
                return Compression.a((Compression) this.source);
            case 2:
                return Compression.b((DataFormatException) this.source);
            case 3:
                // Uses the jzlib Compression class, not the juz one used by kinds 1 and 2.
                return com.jcraft.jsch.jzlib.Compression.c((com.jcraft.jsch.jzlib.Compression) this.source);
            case 4:
                return ObjectCloner.b((List) this.source);
            case 5:
                return ObjectCloner.e((Map) this.source);
            // Every kind from 6 up, and any negative kind, passes the source uncast to
            // ObjectCloner.d.
            default:
                return ObjectCloner.d(this.source);
        }
    }

}
