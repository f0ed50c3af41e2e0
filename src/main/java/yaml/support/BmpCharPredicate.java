/*
 * Accepts any int below 65535 and rejects 65535 and above.
 */
package yaml.support;

import java.util.function.IntPredicate;

public final class BmpCharPredicate implements IntPredicate {
    @Override
    public final boolean test(int i) {
        return i < 65535;
    }
}
