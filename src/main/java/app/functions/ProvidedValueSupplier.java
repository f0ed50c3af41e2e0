package app.functions;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.garvaro.ui.ds.extensions.CompositionLocalsKt;
import com.garvaro.ui.ds.scaffold.ScaffoldSuiteKt;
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
    public final int index;

    public ProvidedValueSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // index is final, so an instance always runs one case. Renumbering a case changes what
        // every instance built with that number returns.
        switch (this.index) {
            case 0:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = CompositionLocalsKt.LocalNavController;
                // Always throws IllegalStateException naming the absent local, so this index never
                // yields a value. Case 18 does the same for LocalLifecycleOwner.
                throw new IllegalStateException("CompositionLocal LocalNavController not present");
            case 1:
                // Each serializer index (1, 5 to 11, 19 to 21, 24 to 27) returns the
                // createSerializer() result of one fixed type.
                return CloudScreen.createSerializer();
            case 2:
                return SnapshotStateKt.f(Boolean.FALSE);
            case 3:
                return SnapshotStateKt.f(Boolean.FALSE);
            case 4:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal2 = ScaffoldSuiteKt.LocalScaffoldSuite;
                // Returns null, as case 23 does. These two indexes give no value.
                return null;
            case 5:
                return AboutHeaderScreen.createSerializer();
            case 6:
                return AppHeaderScreen.createSerializer();
            case 7:
                return CodeStyleHeaderScreen.createSerializer();
            case 8:
                return EditorHeaderScreen.createSerializer();
            case 9:
                return FilesHeaderScreen.createSerializer();
            case 10:
                return GitHeaderScreen.createSerializer();
            case 11:
                return HeaderListScreen.createSerializer();
            case 12:
                // Reading INSTANCE initializes JsonElementSerializer before this index's
                // serializer is returned. Cases 13 to 15 repeat this.
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
                return JsonPrimitiveSerializer.b;
            case 13:
                JsonElementSerializer jsonElementSerializer2 = JsonElementSerializer.INSTANCE;
                return JsonNullSerializer.b;
            case 14:
                JsonElementSerializer jsonElementSerializer3 = JsonElementSerializer.INSTANCE;
                return JsonObjectSerializer.b;
            case 15:
                JsonElementSerializer jsonElementSerializer4 = JsonElementSerializer.INSTANCE;
                return JsonArraySerializer.b;
            case 16:
                return SnapshotStateKt.f(Boolean.FALSE);
            case 17:
                return SnapshotStateKt.f(Boolean.FALSE);
            case 18:
                ProvidableCompositionLocal providableCompositionLocal = LocalLifecycleOwnerKt.LocalLifecycleOwner;
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 19:
                return ConfirmExitDialog.createSerializer();
            case 20:
                return EditorScreen.createSerializer();
            case 21:
                return InsertColorDialog.createSerializer();
            case 22:
                // Only clears the static field and returns Unit. References already taken keep the
                // old component. Case 28 does the same for EditorComponent.
                SettingsComponent.Companion.component = null;
                return unit;
            case 23:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = LocalViewModelStoreOwner.a;
                return null;
            case 24:
                return GrammarData.createSerializer();
            case 25:
                return ConflictKeyDialog.createSerializer();
            case 26:
                return EditKeybindingDialog.createSerializer();
            case 27:
                return ShortcutsScreen.createSerializer();
            case 28:
                EditorComponent.Companion.component = null;
                return unit;
            default:
                // Indexes 2, 3, 16 and 17 reach this same call, and so does any unlisted index,
                // negatives included.
                return SnapshotStateKt.f(Boolean.FALSE);
        }
    }
}
