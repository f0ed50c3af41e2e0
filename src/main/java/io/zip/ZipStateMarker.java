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
     * Both kinds set g.c to true. The argument must be a Throwable or null for the cast to
     * succeed, and it is never read.
     */
    @Override
    public final Object invoke(Object obj) {

        int i = this.kind;
        ZipFile zipFile = this.file;
        Throwable throwable = (Throwable) obj;
        switch (i) {
            case 0:
                zipFile.getProgressMonitor().setCancelAllTasks(true);
                return Unit.INSTANCE;
            default:
                zipFile.getProgressMonitor().setCancelAllTasks(true);
                return Unit.INSTANCE;
        }
    }

}
