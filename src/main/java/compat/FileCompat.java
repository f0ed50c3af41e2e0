/*
 * Static one-line forwards to Files and StaticLayout.Builder; each call's effect and exceptions
 * come straight from the platform method.
 */
package compat;

import java.io.IOException;
import java.nio.file.Files;

public abstract class FileCompat {

    public static void createSymlink(java.nio.file.Path link, java.nio.file.Path target, java.nio.file.attribute.FileAttribute[] attrs) throws IOException {
        Files.createSymbolicLink(link, target, attrs);
    }

    public static void applyJustificationMode(android.text.StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }

    /**
     * perms is a raw HashSet, and Files.setPosixFilePermissions throws ClassCastException if any
     * element is not a PosixFilePermission.
     */
    public static void setPosixPermissions(java.nio.file.Path path, java.util.HashSet perms) throws IOException {
        Files.setPosixFilePermissions(path, perms);
    }
}
