/*
 * One Function2 class with four behaviours chosen by variant. Variant 0 is a fold step over an
 * emission's coroutine context: it checks each element against the captured SafeCollector's
 * collect context and returns an updated count, throwing when the Job belongs to another
 * coroutine. Every other variant calls a composable with the captured object and the Composer,
 * then returns Unit.
 */
package welvavo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import com.garvaro.ui.ds.tabs.TabIndicatorKt;
import com.garvaro.ui.feature.explorer.ui.ExplorerGraphKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class NavGraphLambda implements Function2 {
    public final int variant;
    /**
     * The SafeCollector for variant 0, or the single argument for the composable in the other
     * variants.
     */
    public final Object captured;

    /**
     * changed is accepted but not stored.
     */
    public NavGraphLambda(int changed, int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                // Counts matching context elements and verifies emissions come from the collecting coroutine
                int count = (Integer) first;
                // first holds the running count from the previous step, and second is the next
                // element of the emission context.
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key<?> key = element.getKey();
                CoroutineContext.Element collectElement = ((SafeCollector) this.captured).collectContext.get(key);
                // For the Job key, the emitting job may sit under scope coroutines of the
                // collector's job, so its chain is walked instead of being compared directly.
                if (key == Job.Key) {
                    Job job = (Job) collectElement;
                    Job parent = (Job) element;
                    // Walk up through scope coroutines until the collector's job or a non-scope job is reached
                    while (true) {
                        if (parent == null) {
                            break;
                        }
                        if (parent == job || !(parent instanceof ScopeCoroutine)) {
                            break;
                        }
                        ScopeCoroutine scopeCoroutine = (ScopeCoroutine) parent;
                        // Reads the parent handle through JobSupport.e; a null handle ends the
                        // walk with parent null.
                        ChildHandle childHandle = (ChildHandle) JobSupport.e.get(scopeCoroutine);
                        parent = childHandle != null ? childHandle.getParent() : null;
                    }
                    // The walk stops at null, at a non-scope job, or at the collector's job; only
                    // the collector's job passes, and null passes only when the collector has no
                    // job.
                    if (parent != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + parent + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching job is counted only when the collector has one.
                    if (job != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A mismatched element sets the count to Integer.MIN_VALUE, so the result
                    // stays negative. For example, a count of 1 becomes MIN_VALUE, and one later
                    // match gives MIN_VALUE + 1.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return Integer.valueOf(count);
            }
            case 1:
                // Variants 1 to 3 treat first as the Composer, ignore second, and pass
                // updateChangedFlags(1).
                TabIndicatorKt.TabIndicator((Modifier.Companion) this.captured, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                DialogHostKt.DialogHost((DialogNavigator) this.captured, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ExplorerGraphKt.ExplorerGraphContent((Function0) this.captured, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the fold step for the given collector.
     */
    public NavGraphLambda(SafeCollector collector) {
        this.variant = 0;
        this.captured = collector;
    }
}
