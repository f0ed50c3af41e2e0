/*
 * Wraps one of seven library calls behind java.util.function.Function and chooses the call by
 * kind. target serves as the fixed receiver or first argument, and the value given to apply
 * supplies the remaining argument.
 */
package app.util.dispatch;

import java.util.function.BinaryOperator;
import java.util.function.Function;

import org.apache.commons.net.ftp.FTPListParseEngine;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.internal.transport.connectivity.IterativeConnectivityChecker;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.util.RefList;
import org.eclipse.tm4e.core.internal.grammar.BalancedBracketSelectors;
import org.eclipse.tm4e.core.internal.theme.ThemeTrieElement;
import org.eclipse.tm4e.core.registry.Registry;

public final class FunctionDispatcher implements Function {

    /**
     * 0 to 5 each select a specific call. Every other value, negative ones included, falls to the
     * Registry branch.
     */
    public final int kind;
    public final Object target;

    public FunctionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Both target and input are cast to the types the chosen branch expects. A mismatch throws
     * ClassCastException only when apply runs, not at construction.
     */
    @Override
    public Object apply(Object input) {
        return switch (kind) {
          case 0 -> ((FTPListParseEngine) target).b.b((String) input);
          case 1 -> IterativeConnectivityChecker.b((RevWalk) target, (RevCommit) input);
          case 2 -> ((ThemeTrieElement) target).match((String) input);
          case 3 -> ReftableWriter.a((ReftableWriter) target, (Ref) input);
          case 4 -> RefList.a((BinaryOperator) target, (RefList.Builder) input);
          case 5 -> BalancedBracketSelectors.f((BalancedBracketSelectors) target, (String) input);
          default -> Registry.b((Registry) target, (String) input);
        };
    }
}
