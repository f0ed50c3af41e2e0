/*
 * Turns one untyped argument into a result chosen by an integer code fixed at construction:
 * unwrapping a Context, finding serializers for a class, reading parents of navigation
 * destinations, creating view models from CreationExtras and declaring the JSON element kinds.
 * Most branches cast the argument first, so a wrong type throws ClassCastException on invoke, not
 * on construction. Codes with no branch return Unit, and code 7 creates SwitchSupplier instances.
 */
package app.functions

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.internal.NavGraphImpl
import com.garvaro.ui.feature.servers.ui.cloud.model.ServerModel
import com.garvaro.ui.feature.shortcuts.api.model.Keybinding
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.PlatformKt
import kotlinx.serialization.json.`JsonElementSerializersKt$defer$1`
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.a_2
import kotlinx.serialization.serializerOrNull

// One-argument function whose behaviour is selected by [kind]
class SwitchFunction(val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    8 -> {
      val entry = p1 as Map.Entry<*, *>
      JsonObject.a(entry)
    }
    // Codes 11 and 12 are the same. A non-Context throws, while a Context that is not a
    // ContextWrapper gives null through the safe cast. A wrapper yields its baseContext, one level
    // down only.
    11 -> (p1 as Context as? ContextWrapper)?.baseContext
    12 -> (p1 as Context as? ContextWrapper)?.baseContext
    9 -> Unit
    21 -> (p1 as Keybinding).shortcut.key
    // When no serializer is found, a PolymorphicSerializer is made only if PlatformKt.c(kc) is
    // true. Otherwise the result is null, so callers must handle a missing serializer.
    5 -> (p1 as KClass<Any>).let { kc ->
      kc.serializerOrNull() ?: if (PlatformKt.c(kc)) PolymorphicSerializer(kc) else null
    }
    20 -> Unit
    0 -> Unit
    22 -> 2
    1 -> Unit
    3 -> Unit
    14 -> (p1 as NavDestination).parent
    // A destination that is not a NavGraph, or a graph whose i is null, yields null.
    15 -> (p1 as NavDestination as? NavGraph)?.i?.let { impl: NavGraphImpl -> impl.a(impl.c) }
    16 -> Unit
    17 -> {
      // createSavedStateHandle needs the saved-state registry owner and view-model store owner in
      // these extras, and throws when they are absent.
      val stateHandle = (p1 as CreationExtras).createSavedStateHandle()
      BackStackEntryIdViewModel(stateHandle)
    }
    18 -> (p1 as NavBackStackEntry).i
    // Codes 23 and 24 match. The parent is returned only when parent.i.c equals d.e.d, and a root
    // destination or a mismatch gives null.
    23 -> (p1 as NavDestination).let { d -> d.parent?.takeIf { parent -> parent.i.c == d.e.d } }
    24 -> (p1 as NavDestination).let { d -> d.parent?.takeIf { parent -> parent.i.c == d.e.d } }
    25 -> (p1 as NavDestination).e.d
    26 -> p1 as Int
    // For example 'q' gives "key_q".
    27 -> "key_" + (p1 as Char)
    28 -> {
      (p1 as Char)
      "type_key"
    }
    13 -> {
      val extras = p1 as CreationExtras
      NavControllerViewModel()
    }
    // Uses the same lookup and fallback as code 5, then passes a found serializer through
    // BuiltinSerializersKt.a. A failed lookup stays null.
    6 -> (p1 as KClass<Any>).let { kc ->
      (kc.serializerOrNull() ?: if (PlatformKt.c(kc)) PolymorphicSerializer(kc) else null)
        ?.let { BuiltinSerializersKt.a(it) }
    }

    10 -> (p1 as SemanticsPropertyReceiver as SemanticsConfiguration).set(SemanticsProperties.h, Unit)
    19 -> {
      // Both the result of c() and the entry's destination are cast, so anything but a
      // ComposeNavigator.Destination throws here.
      val destination = ((p1 as AnimatedContentTransitionScopeImpl<*>).c() as NavBackStackEntry).destination as ComposeNavigator.Destination
      // Neither destination kind contributes a value, so the walk ends in null
      for (node in destination.hierarchy) {
        if (node is ComposeNavigator.Destination) continue
        if (node is ComposeNavGraphNavigator.ComposeNavGraph) continue
      }
      null
    }
    2 -> p1
    // Element order fixes each element's index in the descriptor being built, so reordering these
    // five calls changes the indices. Each element gets its descriptor through a defer wrapper
    // over a supplier instead of building one here.
    7 -> (p1 as ClassSerialDescriptorBuilder).run {
      element("JsonPrimitive", `JsonElementSerializersKt$defer$1`(SwitchSupplier(12)))
      element("JsonNull", `JsonElementSerializersKt$defer$1`(SwitchSupplier(13)))
      element("JsonLiteral", `JsonElementSerializersKt$defer$1`(a_2()))
      element("JsonObject", `JsonElementSerializersKt$defer$1`(SwitchSupplier(14)))
      element("JsonArray", `JsonElementSerializersKt$defer$1`(SwitchSupplier(15)))
    }
    4 -> (p1 as ServerModel).config.id

    else -> Unit
  }
}
