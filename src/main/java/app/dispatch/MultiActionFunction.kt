/*
 * Returns a value chosen by an integer kind, computed from a single captured target with no
 * arguments. Each kind casts the target to its own type, so a mismatch throws ClassCastException.
 * The branches build or hash serial descriptors, read a type classifier, finish an activity,
 * register a saved-state recreator, fetch a service, launch a result launcher, convert a drawer
 * threshold to pixels, or return the target itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.dispatch

import android.app.Activity
import android.app.NotificationManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.navigation.NavBackStackEntry
import androidx.room.BaseRoomConnectionManager
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import com.garvaro.ui.ds.drawer.DrawerState
import com.garvaro.ui.ds.drawer.DrawerThreshold
import com.garvaro.ui.feature.explorer.ui.task.TaskService
import app.functions2.ContextualLambda
import kotlin.reflect.KType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl

/**
 * Zero-argument function whose result is selected by [kind] and computed from [target].
 */
class MultiActionFunction(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 0 to 13 have their own branches. Every other value falls to the last branch, which
        // needs a Regex target.
        when (kind) {
            0 -> {
                val serializer = target as PolymorphicSerializer<*>
                // The descriptor has open polymorphic kind, and its elements come from a
                // ContextualLambda of kind 2 holding the serializer. withContext then ties it to
                // the serializer's base class.
                return buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = ContextualLambda(2, serializer) as ClassSerialDescriptorBuilder.() -> Unit
                ).withContext(serializer.baseClass)
            }

            // The first list element must be a KType; an empty list throws
            // IndexOutOfBoundsException.
            1 -> return ((target as ArrayList<*>)[0] as KType).classifier

            2 -> {
                val descriptor = target as SerialDescriptorImpl
                // The hash is computed from the descriptor together with its type-parameter
                // descriptors.
                return descriptor.hashCodeImpl(descriptor.typeParametersDescriptors)
            }

            3 -> return (target as NavBackStackEntry).k.b()

            4 -> {
                (target as Activity?)?.finish()
                return Unit
            }

            5 -> return (target as BaseRoomConnectionManager.DriverWrapper).a(":memory:")

            6 -> {
                val owner = target as SavedStateRegistryOwner
                // The Recreator observes the owner's own lifecycle, and it is added on every call
                // of this kind.
                owner.lifecycle.addObserver(Recreator(owner))
                return Unit
            }

            7 -> return (target as ViewModelStoreOwner).savedStateHandlesVM

            // The result can be null if the service does not provide a NotificationManager.
            8 -> return (target as TaskService).getSystemService(NotificationManager::class.java)

            9 -> {
                (target as ManagedActivityResultLauncher<Any?, *>).launch(null)
                return Unit
            }

            10 -> return (target as Array<Any?>).iterator()

            11 -> {
                val state = target as LazyGridState
                // The result is a Boolean, and the second check runs only when the first
                // comparison is false.
                return state.d.a() == 0 || state.h.f()
            }

            // Kind 12 returns the captured target unchanged.
            12 -> return target

            // The threshold is converted to pixels with the density the drawer state holds.
            13 -> return with((target as DrawerState).requireDensity()) { DrawerThreshold.toPx() }

            else -> return (target as Regex)
                .a("<keyword>function</keyword> <function>makeIterator</function>(array) {\n  <keyword>var</keyword> index <operator>=</operator> <number>0</number>;\n  <keyword>return</keyword> {\n    <variable>next</variable>: <keyword>function</keyword>() {\n      <keyword>return</keyword> index <operator><</operator> array.length\n        <operator>?</operator> { <variable>value</variable>: array[index<operator>++</operator>], <variable>done</variable>: <keyword>false</keyword> }\n        <operator>:</operator> { <variable>done</variable>: <keyword>true</keyword> }\n    }\n  };\n}\n\n<keyword>var</keyword> it = <function>makeIterator</function>([<string>\"simple\"</string>, <string>\"iterator\"</string>]);\n\nconsole.<function>log</function>(it.<function>next</function>()); <comment>// done: false</comment>\nconsole.<function>log</function>(it.<function>next</function>()); <comment>// done: false</comment>\nconsole.<function>log</function>(it.<function>next</function>()); <comment>// done: true</comment>")
        }
    }
}
