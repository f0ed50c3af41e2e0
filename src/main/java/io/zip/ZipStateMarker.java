package io.zip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lingala.zip4j.ZipFile;

public final class ZipStateMarker implements Function1 {

    public final int kind;

    public final ZipFile file;

    public ZipStateMarker(ZipFile file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    /**
     * Both kinds ask the zip file's progress monitor to cancel all tasks. The argument (the cause
     * of the cancellation) is never read.
     */
    @Override
    public final Object invoke(Object cause) {
        switch (this.kind) {
            case 0:
                this.file.getProgressMonitor().setCancelAllTasks(true);
                return Unit.INSTANCE;
            default:
                this.file.getProgressMonitor().setCancelAllTasks(true);
                return Unit.INSTANCE;
        }
    }

}
