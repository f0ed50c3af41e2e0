/*
 * Builds the Bundle that a saved-state registry stores for one owner, with `kind` choosing how to
 * read that owner. Kind 0 reads a saved-state handle's flows and nested providers into pairs. Kind
 * 1 reads an activity result registry's request codes, launched keys and pending results. Any
 * other kind turns a Compose saveable registry's saved map into parcelable lists.
 */
package app.state.saved;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.core.os.BundleKt;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    // selects which kind of owner this provider saves
    public final int kind;
    /**
     * Must match `kind`; each branch casts it, so a mismatched pair throws ClassCastException on
     * the first save.
     */
    public final Object owner;

    public StateSaver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                SavedStateHandleImpl handleImpl = (SavedStateHandleImpl) obj;
                // The current value of each MutableStateFlow in `d` goes to `a` with its key
                // before the map `a` is read, so flow values present at save time reach the pairs
                // built below.
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.f(handleImpl.d).entrySet()) {
                    String key = (String) entry.getKey();
                    handleImpl.a(((MutableStateFlow) entry.getValue()).getValue(), key);
                }
                // Each nested provider in `b` is asked for its own Bundle on every save, and that
                // Bundle goes to `a` under the provider's key.
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.f(handleImpl.b).entrySet()) {
                    String key = (String) entry.getKey();
                    handleImpl.a(((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState(), key);
                }
                LinkedHashMap linkedHashMap = handleImpl.a;
                Pair[] pairArr;
                // An empty map gives a zero-length array, so bundleOf returns an empty Bundle
                // rather than failing.
                if (linkedHashMap.isEmpty()) {
                    pairArr = new Pair[0];
                }
                else {
                    ArrayList arrayList = new ArrayList(linkedHashMap.size());
                    // Pairs follow the LinkedHashMap's insertion order, one per key, so no key
                    // repeats.
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        arrayList.add(new Pair((String) entry.getKey(), entry.getValue()));
                    }
                    Object[] array = arrayList.toArray(new Pair[0]);
                    pairArr = (Pair[]) array;
                }
                return BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
            case 1:
                int i = ComponentActivity.v;
                Bundle outState = new Bundle();
                ActivityResultRegistry activityResultRegistry = ((ComponentActivity) obj).k;
                activityResultRegistry.getClass();
                LinkedHashMap requestCodes = activityResultRegistry.b;
                // Values and keys come from the same map, so index i of the request-code list
                // pairs with index i of the key list. For example, map {"a"=5, "b"=9} saves [5, 9]
                // and ["a", "b"].
                outState.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(requestCodes.values()));
                outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(requestCodes.keySet()));
                outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.d_2));
                // Pending results are copied into a fresh Bundle.
                outState.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(activityResultRegistry.g));
                return outState;
            default:
                SaveableStateRegistry saveableStateRegistry = (SaveableStateRegistry) obj;
                Map map = saveableStateRegistry.performSave();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // putParcelableArrayList needs an ArrayList, so any other List type is copied
                    // into one and an ArrayList is stored as it is.
                    bundle.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle;
        }
    }
}
