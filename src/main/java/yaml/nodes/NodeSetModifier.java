/*
 * Consumes YAML nodes into a shared HashSet: kind 0 adds each node and any other kind removes it.
 * A duplicate add or a remove of a node that is not there leaves the set unchanged.
 */
package yaml.nodes;

import java.util.HashSet;
import java.util.function.Consumer;

import org.snakeyaml.engine.v2.nodes.Node;

public final class NodeSetModifier implements Consumer {

    public final int kind;

    public final HashSet nodes;

    public NodeSetModifier(HashSet nodes, int kind) {
        this.kind = kind;
        this.nodes = nodes;
    }

    @Override
    public final void accept(Object obj) {

        switch (this.kind) {
            case 0:
                this.nodes.add((Node) obj);
                return;
            default:
                this.nodes.remove((Node) obj);
        }
    }

}
