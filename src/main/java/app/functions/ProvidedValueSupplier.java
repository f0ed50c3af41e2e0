/*
 * A no-argument function object whose single invoke dispatches on an index fixed at construction,
 * so one class stands in for many small suppliers. Depending on the index it does one of five
 * things: throw for a missing CompositionLocal, return a kotlinx.serialization serializer or a
 * JSON element descriptor, create a new Boolean snapshot state that starts at false, return null,
 * or clear a static component holder and return Unit. Every call to invoke recomputes its result,
 * so a caller that needs one stable object must keep what the first call returned.
 */
package app.functions;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import com.garvaro.ui.feature.editor.api.navigation.ConfirmExitDialog;
import com.garvaro.ui.feature.editor.api.navigation.EditorScreen;
import com.garvaro.ui.feature.editor.api.navigation.InsertColorDialog;
import com.garvaro.ui.feature.editor.data.model.GrammarData;
import com.garvaro.ui.feature.editor.internal.EditorComponent;
import com.garvaro.ui.feature.servers.api.navigation.CloudScreen;
import com.garvaro.ui.feature.settings.api.navigation.AboutHeaderScreen;
import com.garvaro.ui.feature.settings.api.navigation.AppHeaderScreen;
import com.garvaro.ui.feature.settings.api.navigation.CodeStyleHeaderScreen;
import com.garvaro.ui.feature.settings.api.navigation.EditorHeaderScreen;
import com.garvaro.ui.feature.settings.api.navigation.FilesHeaderScreen;
import com.garvaro.ui.feature.settings.api.navigation.GitHeaderScreen;
import com.garvaro.ui.feature.settings.api.navigation.HeaderListScreen;
import com.garvaro.ui.feature.settings.internal.SettingsComponent;
import com.garvaro.ui.feature.shortcuts.api.navigation.ConflictKeyDialog;
import com.garvaro.ui.feature.shortcuts.api.navigation.EditKeybindingDialog;
import com.garvaro.ui.feature.shortcuts.api.navigation.ShortcutsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

// Shared no-argument lambda body; the index picks which one runs.
public final class ProvidedValueSupplier implements Function0 {
    /**
     * Read on every invoke and never changed. Values 0 through 28 select a named case, and every
     * other value, negative ones included, falls to the default branch.
     */
    public final int index;

    public ProvidedValueSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Taken before the switch so that cases 22 and 28 can return a non-null Unit after their
        // side effect instead of a value.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Cases 0 and 18 never return normally. Invoking them throws IllegalStateException
                // whose message names LocalNavController or LocalLifecycleOwner respectively.
                throw new IllegalStateException("CompositionLocal LocalNavController not present");
            case 1:
                // Each serializer index (1, 5 to 11, 19 to 21, 24 to 27) returns the serializer
                // of one fixed type.
                return CloudScreen.createSerializer();
            case 2:
                // Cases 2, 3, 16 and 17 and the default all build the same thing: a new
                // MutableState holding false, compared structurally, so writing an equal Boolean
                // is not seen as a change. Two calls yield two independent states.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                // Cases 4 and 23 return null, so a caller of those indexes must accept a null
                // result.
                return null;
            case 5:
                return AboutHeaderScreen.INSTANCE.serializer();
            case 6:
                return AppHeaderScreen.INSTANCE.serializer();
            case 7:
                return CodeStyleHeaderScreen.INSTANCE.serializer();
            case 8:
                return EditorHeaderScreen.INSTANCE.serializer();
            case 9:
                return FilesHeaderScreen.INSTANCE.serializer();
            case 10:
                return GitHeaderScreen.INSTANCE.serializer();
            case 11:
                return HeaderListScreen.INSTANCE.serializer();
            case 12:
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
                // Cases 12 to 15 return a SerialDescriptor rather than a serializer: for
                // primitive, null, object and array elements, in that order.
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 13:
                JsonElementSerializer jsonElementSerializer2 = JsonElementSerializer.INSTANCE;
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 14:
                JsonElementSerializer jsonElementSerializer3 = JsonElementSerializer.INSTANCE;
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 15:
                JsonElementSerializer jsonElementSerializer4 = JsonElementSerializer.INSTANCE;
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 16:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 19:
                return ConfirmExitDialog.INSTANCE.serializer();
            case 20:
                return EditorScreen.INSTANCE.serializer();
            case 21:
                return InsertColorDialog.INSTANCE.serializer();
            case 22:
                // Case 22 sets the static SettingsComponent holder to null, and case 28 does the
                // same for EditorComponent. Both return Unit rather than a value.
                SettingsComponent.Companion.setComponent(null);
                return unit;
            case 23:
                return null;
            case 24:
                // GrammarData and EditKeybindingDialog are classes with companion objects, so
                // their serializer comes from Companion. The other fixed types are Kotlin objects
                // reached through INSTANCE.
                return GrammarData.Companion.serializer();
            case 25:
                return ConflictKeyDialog.INSTANCE.serializer();
            case 26:
                return EditKeybindingDialog.Companion.serializer();
            case 27:
                return ShortcutsScreen.INSTANCE.serializer();
            case 28:
                EditorComponent.Companion.setComponent(null);
                return unit;
            default:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
