/*
 * Adapts eight checks to java.util.function.Predicate and picks one by kind. No target is stored,
 * so each check sees only the value being tested.
 */
package app.util.dispatch;

import java.util.Objects;
import java.util.function.Predicate;

import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.parser.UnixFTPEntryParser;
import org.eclipse.tm4e.core.internal.utils.MoreCollections;
import org.eclipse.tm4e.languageconfiguration.internal.model.AutoClosingPair;
import org.eclipse.tm4e.languageconfiguration.internal.model.AutoClosingPairConditional;
import org.eclipse.tm4e.languageconfiguration.internal.model.CharacterPair;
import org.eclipse.tm4e.languageconfiguration.internal.model.LanguageConfiguration;
import org.eclipse.tm4e.languageconfiguration.internal.model.OnEnterRule;

public final class PredicateDispatcher implements Predicate {

    /**
     * 0 to 6 select a specific check. Any other value uses the final CharacterPair check, which
     * takes the same input type as kind 4.
     */
    public final int kind;

    public PredicateDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object input) {
        return switch (kind) {
          // A null input passes the cast and yields false. A non-null object that is not an
          // FTPFile throws ClassCastException instead of returning false.
          case 0 -> Objects.nonNull((FTPFile) input);
          case 1 -> UnixFTPEntryParser.f.matcher((String) input).matches();
          case 2 -> MoreCollections.a(input);
          case 3 -> LanguageConfiguration.e((AutoClosingPairConditional) input);
          case 4 -> LanguageConfiguration.d((CharacterPair) input);
          case 5 -> LanguageConfiguration.j((OnEnterRule) input);
          case 6 -> LanguageConfiguration.c((AutoClosingPair) input);
          default -> LanguageConfiguration.m((CharacterPair) input);
        };
    }
}
