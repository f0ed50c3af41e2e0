/*
 * Gives each thread its own empty ArrayList, created the first time that thread reads the value.
 */
package app.collections;

import java.util.ArrayList;

public final class ThreadLocalList extends ThreadLocal {
    public final InstanceSupplier supplier;

    public ThreadLocalList(InstanceSupplier supplier) {
        this.supplier = supplier;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        // Only null-checks the supplier, so a null one makes each thread's first read throw
        // NullPointerException.
        this.supplier.getClass();
        return new ArrayList();
    }
}
