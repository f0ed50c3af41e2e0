/*
 * Holds the arguments for one of two large composable calls and replays that call whenever it is
 * invoked with a Composer. Tag 0 comes from the DocumentState constructor and renders
 * EditorToolbar with a modifier and twenty-four Function0 callbacks. Tag 1 comes from the
 * ExplorerViewState constructor and renders ExplorerScreen with eighteen Function0 and seven
 * Function1 callbacks. The two forms share the fields, so a field's runtime type depends on tag:
 * modifier holds a Modifier.Companion in tag 0 but a Function1 in tag 1. invoke casts each field
 * back and passes the fields in the parameter order of the matching constructor.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.feature.editor.ui.editor.compose.EditorToolbarKt;
import com.garvaro.ui.feature.editor.ui.editor.model.DocumentState;
import com.garvaro.ui.feature.explorer.ui.explorer.ExplorerScreenKt;
import com.garvaro.ui.feature.explorer.ui.explorer.ExplorerViewState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorToolbarLambda implements Function2 {
    /**
     * 0 selects EditorToolbar; any other value, which is 1 from the second constructor, selects
     * ExplorerScreen.
     */
    public final int tag;
    /**
     * Holds a DocumentState for tag 0 or an ExplorerViewState for tag 1; it is typed Object so
     * both forms can share it.
     */
    public final Object state;
    /**
     * Despite its name, in tag 1 this holds the onActionX Function1 callback, which invoke passes
     * as ExplorerScreen's third argument.
     */
    public final Object modifier;
    public final Function0 onActionE;
    public final Function0 onActionF;
    public final Function0 onActionG;
    public final Function0 onActionH;
    public final Function0 onActionI;
    public final Function0 onActionJ;
    public final Function0 onActionK;
    public final Function0 onActionL;
    public final Function0 onActionM;
    public final Function0 onActionN;
    public final Function0 onActionO;
    public final Function0 onActionP;
    public final Function0 onActionQ;
    public final Function0 onActionR;
    public final Function0 onActionS;
    public final Function0 onActionT;
    public final Function0 onActionU;
    public final Function0 onActionV;
    /**
     * These six fields are typed Function because tag 0 stores Function0 values in them and tag 1
     * stores Function1 values. invoke casts them to whichever type the tag implies, so a value of
     * the wrong kind would only fail at that cast.
     */
    public final Function onActionY;
    public final Function onActionZ;
    public final Function onActionCapA;
    public final Function onActionCapB;
    public final Function onActionCapC;
    public final Function onActionCapD;

    public EditorToolbarLambda(DocumentState documentState, Modifier.Companion companion, Function0 onActionE, Function0 onActionF, Function0 onActionG, Function0 onActionH, Function0 onActionI, Function0 onActionJ, Function0 onActionK, Function0 onActionL, Function0 onActionM, Function0 onActionN, Function0 onActionO, Function0 onActionP, Function0 onActionQ, Function0 onActionR, Function0 onActionS, Function0 onActionT, Function0 onActionU, Function0 onActionV, Function0 onActionY, Function0 onActionZ, Function0 onActionCapA, Function0 onActionCapB, Function0 onActionCapC, Function0 onActionCapD, int flags) {
        this.tag = 0;
        this.state = documentState;
        this.modifier = companion;
        this.onActionE = onActionE;
        this.onActionF = onActionF;
        this.onActionG = onActionG;
        this.onActionH = onActionH;
        this.onActionI = onActionI;
        this.onActionJ = onActionJ;
        this.onActionK = onActionK;
        this.onActionL = onActionL;
        this.onActionM = onActionM;
        this.onActionN = onActionN;
        this.onActionO = onActionO;
        this.onActionP = onActionP;
        this.onActionQ = onActionQ;
        this.onActionR = onActionR;
        this.onActionS = onActionS;
        this.onActionT = onActionT;
        this.onActionU = onActionU;
        this.onActionV = onActionV;
        this.onActionY = onActionY;
        this.onActionZ = onActionZ;
        this.onActionCapA = onActionCapA;
        this.onActionCapB = onActionCapB;
        this.onActionCapC = onActionCapC;
        this.onActionCapD = onActionCapD;
    }

    /**
     * The parameter order here differs from the field declaration order. invoke reads the fields
     * back in this parameter order (state, onActionE, modifier holding onActionX, onActionF,
     * onActionY, and so on), so adding or moving a callback means changing both places together.
     */
    public EditorToolbarLambda(ExplorerViewState explorerViewState, Function0 onActionE, Function1 onActionX, Function0 onActionF, Function1 onActionY, Function1 onActionZ, Function0 onActionG, Function0 onActionH, Function0 onActionI, Function1 onActionCapA, Function0 onActionJ, Function0 onActionK, Function0 onActionL, Function0 onActionM, Function0 onActionN, Function0 onActionO, Function0 onActionP, Function0 onActionQ, Function0 onActionR, Function0 onActionS, Function0 onActionT, Function0 onActionU, Function1 onActionCapB, Function1 onActionCapC, Function1 onActionCapD, Function0 onActionV, int flags) {
        this.tag = 1;
        this.state = explorerViewState;
        this.onActionE = onActionE;
        this.modifier = onActionX;
        this.onActionF = onActionF;
        this.onActionY = onActionY;
        this.onActionZ = onActionZ;
        this.onActionG = onActionG;
        this.onActionH = onActionH;
        this.onActionI = onActionI;
        this.onActionCapA = onActionCapA;
        this.onActionJ = onActionJ;
        this.onActionK = onActionK;
        this.onActionL = onActionL;
        this.onActionM = onActionM;
        this.onActionN = onActionN;
        this.onActionO = onActionO;
        this.onActionP = onActionP;
        this.onActionQ = onActionQ;
        this.onActionR = onActionR;
        this.onActionS = onActionS;
        this.onActionT = onActionT;
        this.onActionU = onActionU;
        this.onActionCapB = onActionCapB;
        this.onActionCapC = onActionCapC;
        this.onActionCapD = onActionCapD;
        this.onActionV = onActionV;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.tag) {
            case 0: {
                // Every argument after the modifier is forwarded in field declaration order, which
                // matches the DocumentState constructor, and the six Function fields are cast to
                // Function0.
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                EditorToolbarKt.EditorToolbar((DocumentState)this.state, (Modifier.Companion)this.modifier, this.onActionE, this.onActionF, this.onActionG, this.onActionH, this.onActionI, this.onActionJ, this.onActionK, this.onActionL, this.onActionM, this.onActionN, this.onActionO, this.onActionP, this.onActionQ, this.onActionR, this.onActionS, this.onActionT, this.onActionU, this.onActionV, (Function0)this.onActionY, (Function0)this.onActionZ, (Function0)this.onActionCapA, (Function0)this.onActionCapB, (Function0)this.onActionCapC, (Function0)this.onActionCapD, composer, n);
                return Unit.INSTANCE;
            }
        }
        // Reached for every tag other than 0; the casts to ExplorerViewState and Function1 match
        // what the second constructor stored.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Both branches use the same fixed flag value, whatever value the caller passed as the
        // second argument.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        ExplorerScreenKt.ExplorerScreen((ExplorerViewState)this.state, this.onActionE, (Function1)this.modifier, this.onActionF, (Function1)this.onActionY, (Function1)this.onActionZ, this.onActionG, this.onActionH, this.onActionI, (Function1)this.onActionCapA, this.onActionJ, this.onActionK, this.onActionL, this.onActionM, this.onActionN, this.onActionO, this.onActionP, this.onActionQ, this.onActionR, this.onActionS, this.onActionT, this.onActionU, (Function1)this.onActionCapB, (Function1)this.onActionCapC, (Function1)this.onActionCapD, this.onActionV, composer, n);
        return Unit.INSTANCE;
    }
}
