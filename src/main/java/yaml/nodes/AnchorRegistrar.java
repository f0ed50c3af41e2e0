/*
 * Packs five consumers into one class and chooses among them by kind. Kinds 0 to 2 take an Anchor
 * and put it into the composer's f together with the stored scalar, mapping or sequence node. Kind
 * 3 passes the stored string, the stored host entry and the consumed entry to OpenSshConfigFile.a.
 * Any other kind hands the listeners object, the stored property and the consumed value to
 * AbstractListeners.a.
 */
package yaml.nodes;

import java.util.Optional;
import java.util.function.Consumer;

import org.eclipse.jgit.internal.transport.ssh.OpenSshConfigFile;
import org.eclipse.tm4e.core.internal.utils.AbstractListeners;
import org.snakeyaml.engine.v2.common.Anchor;
import org.snakeyaml.engine.v2.composer.Composer;
import org.snakeyaml.engine.v2.nodes.MappingNode;
import org.snakeyaml.engine.v2.nodes.ScalarNode;
import org.snakeyaml.engine.v2.nodes.SequenceNode;

public final class AnchorRegistrar implements Consumer {

    public final int kind;

    public final Object composer;

    public final Object value;

    public AnchorRegistrar(int kind, Object composer, Object value) {
        this.kind = kind;
        this.composer = composer;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {

        switch (this.kind) {
            case 0:
                Anchor anchor = (Anchor) obj;
                Composer composer = (Composer) this.composer;
                ScalarNode node = (ScalarNode) this.value;
                composer.f.put(anchor, node);
                Optional.of(anchor);
                return;
            case 1:
                Anchor anchor1 = (Anchor) obj;
                Composer composer1 = (Composer) this.composer;
                MappingNode node1 = (MappingNode) this.value;
                composer1.f.put(anchor1, node1);
                Optional.of(anchor1);
                return;
            case 2:
                Anchor anchor2 = (Anchor) obj;
                Composer composer2 = (Composer) this.composer;
                SequenceNode node2 = (SequenceNode) this.value;
                composer2.f.put(anchor2, node2);
                Optional.of(anchor2);
                return;
            case 3:
                // In kind 3 the field named composer holds a String and value holds the first host
                // entry; the consumed object is the second entry.
                OpenSshConfigFile.HostEntry hostEntry = (OpenSshConfigFile.HostEntry) this.value;
                OpenSshConfigFile.HostEntry entry = (OpenSshConfigFile.HostEntry) obj;
                String str = (String) this.composer;
                OpenSshConfigFile.a(str, hostEntry, entry);
                return;
            default:
                // In this kind the field named composer holds the AbstractListeners instance, not
                // a Composer.
                AbstractListeners abstractListeners = (AbstractListeners) this.composer;
                Object property = this.value;
                AbstractListeners.a(abstractListeners, property, obj);
        }
    }

}
