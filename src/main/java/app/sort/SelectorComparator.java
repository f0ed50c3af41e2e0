/*
 * Compares objects in one of two ways chosen by kind. Kind 0 walks an array of key selectors, and
 * any other value delegates to a two-argument comparison function.
 */
package app.sort;


import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectorComparator implements Comparator {

    public final int kind;
    public final Object arg;

    public SelectorComparator(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                // Compares by each selector in turn until one differs
                Function1[] selectors = (Function1[]) arg;
                int cmp = 0;
                for (Function1 selector : selectors) {
                    // compareValues orders a null key before any non-null key. For example, with
                    // selectors length then first character, "ab" comes before "cd" on the second
                    // key. An empty selector array returns 0.
                    cmp = ComparisonsKt.compareValues(
                            (Comparable) selector.invoke(a),
                            (Comparable) selector.invoke(b)
                    );
                    if (cmp != 0) {
                        return cmp;
                    }
                }
                return cmp;
            }
            default: {
                Function2 comparison = (Function2) arg;
                // The comparison's result must be a Number; it is narrowed with intValue.
                return ((Number) comparison.invoke(a, b)).intValue();
            }
        }
    }
}
