/*
 * Appends a marker to a shared StringBuilder for each consumed value. Kinds 0 and 2 add a space,
 * an ampersand and the Anchor's string form. Kind 1 and all others add a space and the String in
 * angle brackets. A value of the wrong type fails with ClassCastException.
 */
package yaml.support;

import java.util.function.Consumer;

import org.snakeyaml.engine.v2.common.Anchor;

public final class AnchorTagAppender implements Consumer {
    public final int kind;
    public final StringBuilder builder;

    public AnchorTagAppender(StringBuilder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.builder.append(" &" + ((Anchor) obj));
                break;
            case 1:
                this.builder.append(" <" + ((String) obj) + ">");
                break;
            case 2:
                this.builder.append(" &" + ((Anchor) obj));
                break;
            default:
                this.builder.append(" <" + ((String) obj) + ">");
                break;
        }
    }
}
