/*
 * Packs many small callbacks into one Function1 that picks its behaviour from kind and its
 * captured object from target. The branches push state values into a reusable graphics layer,
 * build kotlinx.serialization class descriptors, and format descriptor elements, collection
 * elements and map entries as text. Others check Bundle keys, compare grammar scope names, hand a
 * database to Room's connection manager or rebuild navigation back-stack entries. Each branch
 * casts target and p1 to its own types, so a mismatched pairing throws when invoked, not when
 * constructed.
 */
package app.functions2

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.room.RoomConnectionManager
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garvaro.ui.feature.editor.domain.model.GrammarModel
import com.garvaro.ui.feature.editor.ui.editor.view.CodeEditor
import com.garvaro.ui.feature.editor.ui.forcesyntax.ForceSyntaxViewState
import com.garvaro.ui.internal.inappupdate.InAppUpdateImpl
import com.github.skydoves.colorpicker.compose.ColorPickerController
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Ref
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer

/**
 * Kind and target are fixed at construction and read on every invoke; the secondary constructor
 * always selects kind 8 with the navigator as target.
 */
class ContextualLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    // The navigation options are not used by this lambda
    constructor(navigator: Navigator<*>, options: NavOptions?) : this(8, navigator)

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // State.value is read inside the layer block, so a state change reruns this block
                // instead of recomposing the caller.
                val scope = p1 as GraphicsLayerScope
                val state = target as State<*>
                val floatValue = (state.value as Number).toFloat()
                val scope1 = scope as ReusableGraphicsLayerScope
                scope1.a(floatValue)
                scope1.e((state.value as Number).toFloat())
                Unit
            }
            1 -> {
                ((target as InfiniteTransition.TransitionAnimationState<*, *>).value as Number).toFloat().let {
                    (p1 as ReusableGraphicsLayerScope).d(it)
                }
                Unit
            }
            2 -> {
                // Builds the two-element shape of a polymorphic value: a string "type" element,
                // then a contextual "value" element whose serial name wraps the base class
                // reference's text in Polymorphic<...>.
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("type", StringSerializer.descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" +
                            ((target as PolymorphicSerializer<*>).baseClass as ClassReference).c() + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                builder.annotations = emptyList()
                Unit
            }
            3 ->
                (p1 as ClassSerialDescriptorBuilder).let {
                    it.annotations = (target as ObjectSerializer<*>).b
                }
            4 ->
                (target as SerialDescriptor).let {
                    // Formats one element by index, so index 0 named id with serial name
                    // kotlin.Int gives "id: kotlin.Int". p1 must be an Int within the descriptor's
                    // element count.
                    it.getElementName(p1 as Int) + ": " + it.getElementDescriptor(p1).serialName
                }
            5 ->
                (p1 as ClassSerialDescriptorBuilder).let { that ->
                    (target as TripleSerializer<*, *, *>).let {
                        // Elements are added in component order, so first, second and third
                        // receive indices 0, 1 and 2.
                        that.element("first", it.a.descriptor)
                        that.element("second", it.b.descriptor)
                        that.element("third", it.c.descriptor)
                    }
                }
            6 -> {
                val floatValue = p1 as Float
                (target as MutableFloatState).let {
                    (it as SnapshotMutableFloatStateImpl).i(floatValue)
                }
                Unit
            }
            // Returns true when no Bundle is held yet or the Bundle lacks key p1. A Bundle holding
            // only "id" gives false for "id" and true for "name".
            7 -> {
                (p1 as String).let {
                    (target as Ref.ObjectRef<*>).let { that ->
                        that.element == null || !(that.element as Bundle).containsKey(it)
                    }
                }
            }
            8 -> {
                // Returns the entry itself when the navigator keeps its destination,
                // a new entry for a changed destination, or null
                (p1 as NavBackStackEntry).let {
                    // An entry whose e is null maps to null without calling the navigator.
                    it.e.let { that ->
                        if (that == null) {
                            null
                        } else {
                            it.k.let { nbse ->
                                nbse.a()
                                (target as Navigator<NavDestination>).c(that).let { d ->
                                    if (d == null) {
                                        null
                                    } else {
                                        // Reuse is decided by equals, not identity, so an equal
                                        // destination returns the original entry p1 unchanged.
                                        if (d.equals(that)) {
                                            p1
                                        } else {
                                            (target as Navigator<NavDestination>).b().a(d, d.a(nbse.a()))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            9 -> {
                (target as CodeEditor).let {
                    (p1 as Context)
                    it
                }
            }
            10 ->
                (target as RoomConnectionManager).let {
                    it.g = p1 as SupportSQLiteDatabase
                }
            // Compares with ==, so the scope names must match exactly, including letter case.
            11 -> {
                (target as ForceSyntaxViewState).let {
                    (p1 as GrammarModel).scopeName == it.selectedScopeName
                }
            }
            12 ->
                (target as ColorPickerController).let {
                    (p1 as Offset).let { that ->
                        if (it.c(that)) {
                            it.a(true)
                        }
                    }
                    Unit
                }
            13 ->
                (target as InAppUpdateImpl).let {
                    p1 as Bundle
                    Unit
                }
            14 ->
                (target as AbstractCollection<*>).let {
                    // A collection that contains itself prints that element as (this Collection),
                    // which stops its toString from recursing into itself without end.
                    if (p1 === it) {
                        "(this Collection)"
                    } else {
                        p1.toString()
                    }
                }
            // Formats one entry as key=value, so "a" to 1 gives a=1. A key or value that is the
            // map itself shows as (this Map) to avoid endless recursion.
            15 ->
                (target as AbstractMap<*, *>).let {
                    StringBuilder()
                        .append(
                            (p1 as Map.Entry<*, *>).let { that ->
                                that.key.let { key ->
                                    if (key === it) {
                                        "(this Map)"
                                    } else {
                                        key.toString()
                                    }
                                }
                            }
                        )
                        .append('=')
                        .append(
                            p1.let { that ->
                                that.value.let { value ->
                                    if (value === it) {
                                        "(this Map)"
                                    } else {
                                        value.toString()
                                    }
                                }
                            }
                        )
                        .toString()
                }
            else ->
                (target as MatchGroupCollection)[p1 as Int]
        }
}
