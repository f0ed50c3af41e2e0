/*
 * Packs the arguments of one of four composables into a single Function2 of a Composer and an
 * Integer, so one class can re-invoke a toolbar's content, the document navigation, the fonts
 * screen or a dropdown. Each constructor fixes variant and spreads its arguments over eight shared
 * slots in its own order. invoke switches on variant, casts the slots back to the types that
 * constructor stored, and calls the matching composable, so each constructor and its branch must
 * change together.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.dropdown.DropdownKt;
import com.garvaro.ui.ds.dropdown.DropdownSize;
import com.garvaro.ui.ds.dropdown.DropdownStyle;
import com.garvaro.ui.ds.toolbar.ToolbarKt;
import com.garvaro.ui.ds.toolbar.ToolbarSize;
import com.garvaro.ui.feature.editor.ui.editor.compose.DocumentNavigationKt;
import com.garvaro.ui.feature.fonts.ui.fonts.FontsScreenKt;
import com.garvaro.ui.feature.fonts.ui.fonts.FontsViewState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {
    // Selects which composable this shared lambda class restarts: 0 toolbar, 1 document navigation, 2 fonts screen, 3 dropdown
    public final int variant;
    /**
     * Slot names carry no fixed meaning: primaryArg holds the title in variant 0, the document
     * list in 1, the view state in 2 and the selected value in 3.
     */
    public final Object primaryArg;
    public final Object secondaryArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Function callback;
    public final Object style;
    public final Object size;
    /**
     * Holds the caller's changed flags in variants 0, 1 and 3, but the constructor's defaultFlags
     * in variant 2.
     */
    public final int changedFlags;

    /**
     * Variant 0 puts onNavigationClick in secondaryArg, the ToolbarSize in style and the modifier
     * in size, and branch 0 reads them back from those slots.
     */
    public ComponentLambda(String title, BiasAlignment.Horizontal alignment, Integer navigationIcon, ComposableLambdaImpl actions, Function0 onNavigationClick, ToolbarSize toolbarSize, Modifier.Companion modifier, int changedFlags) {
        this.variant = 0;
        this.primaryArg = title;
        this.thirdArg = alignment;
        this.fourthArg = navigationIcon;
        this.callback = actions;
        this.secondaryArg = onNavigationClick;
        this.style = toolbarSize;
        this.size = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 2 fills the slots in order from primaryArg to size, the same order branch 2 passes
     * them to FontsScreen.
     */
    public ComponentLambda(FontsViewState viewState, Function0 onBackClicked, Function1 onQueryChanged, Function0 onClearQueryClicked, Function1 onSelectClicked, Function1 onRemoveClicked, Function0 onImportClicked, int changed, int defaultFlags) {
        this.variant = 2;
        this.primaryArg = viewState;
        this.secondaryArg = onBackClicked;
        this.thirdArg = onQueryChanged;
        this.fourthArg = onClearQueryClicked;
        this.callback = onSelectClicked;
        this.style = onRemoveClicked;
        this.size = onImportClicked;
        this.changedFlags = defaultFlags;
    }

    /**
     * Variant 1 keeps onCloseAllClicked in secondaryArg, and branch 1 passes it to
     * DocumentNavigation as the seventh argument.
     */
    public ComponentLambda(List documents, Modifier modifier, Function1 onDocumentClicked, Function2 onDocumentMoved, Function1 onCloseClicked, Function1 onCloseOthersClicked, Function0 onCloseAllClicked, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.primaryArg = documents;
        this.thirdArg = modifier;
        this.fourthArg = onDocumentClicked;
        this.callback = onDocumentMoved;
        this.style = onCloseClicked;
        this.size = onCloseOthersClicked;
        this.secondaryArg = onCloseAllClicked;
        this.changedFlags = changedFlags;
    }

    public ComponentLambda(String[] entries, String[] entryValues, String selectedValue, Function1 onValueSelected, Modifier modifier, DropdownStyle dropdownStyle, DropdownSize dropdownSize, int changedFlags) {
        this.variant = 3;
        this.thirdArg = entries;
        this.fourthArg = entryValues;
        this.primaryArg = selectedValue;
        this.callback = onValueSelected;
        this.secondaryArg = modifier;
        this.style = dropdownStyle;
        this.size = dropdownSize;
        this.changedFlags = changedFlags;
    }

    /**
     * Any Integer passed as changedArg is accepted and then ignored, while null or a non-Integer
     * throws before anything is composed; the flags come from the captured fields instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.variant) {
            case 0:
                // Bit 0 is set before the flags are adjusted; for example, captured flags of 6
                // become 7 before ToolbarContent receives them.
                int toolbarFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ToolbarSize toolbarSize = (ToolbarSize) this.style;
                Modifier.Companion companion = (Modifier.Companion) this.size;
                ToolbarKt.ToolbarContent((String) this.primaryArg, (BiasAlignment.Horizontal) this.thirdArg, (Integer) this.fourthArg, (ComposableLambdaImpl) this.callback, (Function0) this.secondaryArg, toolbarSize, companion, composer, toolbarFlags);
                return Unit.INSTANCE;
            case 1:
                // Navigation uses the fixed value 49 instead of captured flags; the captured
                // changedFlags goes to DocumentNavigation as a separate argument placed before the
                // composer.
                int navigationFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                Function0 function0 = (Function0) this.secondaryArg;
                int navigationChanged = this.changedFlags;
                DocumentNavigationKt.DocumentNavigation((List) this.primaryArg, (Modifier) this.thirdArg, (Function1) this.fourthArg, (Function2) this.callback, (Function1) this.style, (Function1) this.size, function0, navigationChanged, composer, navigationFlags);
                return Unit.INSTANCE;
            case 2:
                // The fonts screen gets updateChangedFlags(1) as its changed flags and the
                // captured defaultFlags as its last argument.
                int fontsFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onImportClicked = (Function0) this.size;
                int fontsDefaults = this.changedFlags;
                FontsScreenKt.FontsScreen((FontsViewState) this.primaryArg, (Function0) this.secondaryArg, (Function1) this.thirdArg, (Function0) this.fourthArg, (Function1) this.callback, (Function1) this.style, onImportClicked, composer, fontsFlags, fontsDefaults);
                return Unit.INSTANCE;
            // Only the constructors set variant, and only to 0 through 3, so default serves just
            // the dropdown; like the toolbar branch, it sets bit 0 before adjusting the flags.
            default:
                int dropdownFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DropdownStyle style = (DropdownStyle) this.style;
                DropdownSize size = (DropdownSize) this.size;
                DropdownKt.Dropdown((String[]) this.thirdArg, (String[]) this.fourthArg, (String) this.primaryArg, (Function1) this.callback, (Modifier) this.secondaryArg, style, size, composer, dropdownFlags);
                return Unit.INSTANCE;
        }
    }
}
