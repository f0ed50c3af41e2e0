/*
 * Zero-argument action whose kind picks one operation on a shared state: most kinds write a fixed
 * true, false, null or MenuType, three toggle a Boolean, and kinds 9 and 10 read the state and
 * return a computed value instead of writing.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

import com.garvaro.ui.feature.editor.ui.editor.EditorViewState
import com.garvaro.ui.feature.editor.ui.editor.model.MenuType

class StateUpdateAction(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds above 28 write true.
        when (kind) {
            0 -> {
                state.value = true
            }
            1 -> {
                state.value = false
            }
            2 -> {
                state.value = false
            }
            3 -> {
                state.value = true
            }
            4 -> {
                state.value = false
            }
            5 -> {
                state.value = false
            }
            6 -> {
                state.value = true
            }
            7 -> {
                state.value = false
            }
            8 -> {
                state.value = true
            }
            9 -> {
                // The state is read, not changed: the list must hold NavBackStackEntry items, and
                // only those whose destination navigator is named composable are returned, so
                // composable then dialog entries yield just the first.
                val entries = state.value as List<Any?>
                return entries.filter { (it as NavBackStackEntry).destination.navigatorName == "composable" }
            }
            10 -> {
                // Returns true once the EditorViewState is no longer loading; the state is left
                // unchanged.
                return !(state.value as EditorViewState).isLoading
            }
            11 -> {
                // Kinds 11, 24 and 27 toggle; a null or non-Boolean value makes the cast throw.
                state.value = !(state.value as Boolean)
            }
            12 -> {
                state.value = false
            }
            13 -> {
                state.value = false
            }
            14 -> {
                // Kinds 14 to 16, 21 and 22 select a menu, while 17 to 20 and 23 clear it to null.
                state.value = MenuType.FILE
            }
            15 -> {
                state.value = MenuType.EDIT
            }
            16 -> {
                state.value = MenuType.OTHER
            }
            17 -> {
                state.value = null
            }
            18 -> {
                state.value = null
            }
            19 -> {
                state.value = null
            }
            20 -> {
                state.value = null
            }
            21 -> {
                state.value = MenuType.TOOLS
            }
            22 -> {
                state.value = MenuType.GIT
            }
            23 -> {
                state.value = null
            }
            24 -> {
                state.value = !(state.value as Boolean)
            }
            25 -> {
                state.value = false
            }
            26 -> {
                state.value = true
            }
            27 -> {
                state.value = !(state.value as Boolean)
            }
            28 -> {
                state.value = true
            }
            else -> state.value = true
        }
        // Every kind except 9 and 10 ends here and returns Unit.
        return Unit
    }
}
