package app.file;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.FileTime;

public abstract class FileUtils {
  /**
   * Opens a UTF-8 {@link java.io.BufferedReader} on the given file.
   * Any error is rethrown as is, without being declared or wrapped.
   *
   * @param path the file path to open a reader on
   * @return a new {@link java.io.BufferedReader} for the file path and the UTF-8 character set
   */
  public static BufferedReader createBufferedReader(Path path) {
    try {
      return Files.newBufferedReader(path, StandardCharsets.UTF_8);
    } catch (Throwable e) {
      // Writing throw here tells the compiler this branch never returns. sneakyThrow itself always
      // throws.
      throw sneakyThrow(e);
    }
  }

  public static java.nio.file.Path createTempDirectory(FileAttribute<?>[] attrs
  ) throws IOException {
    // Directory names start with "jgit-mergetool-". Files.createTempDirectory chooses the rest of
    // the name.
    return Files.createTempDirectory("jgit-mergetool-", attrs);
  }

  public static void moveFile(Path source, Path target, CopyOption[] options
  ) throws IOException {
    Files.move(source, target, options);
  }

  public static void setModifiedTime(Path path, FileTime time) throws IOException {
    Files.setLastModifiedTime(path, time);
  }

  /**
   * T is inferred as RuntimeException at the call site and the cast is erased, so a checked
   * exception passes through undeclared and unwrapped.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
