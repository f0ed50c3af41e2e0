/*
 * Adapts two static test helpers to java.util.function.Predicate: a receiver and an argument are
 * bound at construction and the tested element arrives at call time. Kind 0 tests a tm4e theme
 * rule against a scope stack through Theme.a; every other kind tests a JGit Ref with a file-name
 * matcher through DescribeCommand.b.
 */
package editor.filter;

import java.util.function.Predicate;

import org.eclipse.jgit.api.DescribeCommand;
import org.eclipse.jgit.fnmatch.FileNameMatcher;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.tm4e.core.internal.grammar.ScopeStack;
import org.eclipse.tm4e.core.internal.theme.Theme;
import org.eclipse.tm4e.core.internal.theme.ThemeTrieElementRule;

public final class RefFilterPredicate implements Predicate {

    public final int kind;

    public final Object receiver;

    public final Object argument;

    public RefFilterPredicate(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final boolean test(Object t) {
        // Wrong types for the kind are not detected at construction; they throw ClassCastException
        // only when test runs.
        switch (this.kind) {
            case 0:
                Theme theme = (Theme) this.receiver;
                ScopeStack scopeStack = (ScopeStack) this.argument;
                ThemeTrieElementRule themeTrieElementRule = (ThemeTrieElementRule) t;
                return Theme.a(theme, scopeStack, themeTrieElementRule);
            default:
                DescribeCommand describeCommand = (DescribeCommand) this.receiver;
                FileNameMatcher fileNameMatcher = (FileNameMatcher) this.argument;
                Ref ref = (Ref) t;
                return DescribeCommand.b(describeCommand, fileNameMatcher, ref);
        }
    }

}
