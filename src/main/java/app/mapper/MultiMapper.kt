/*
 * Bundles several small functions into one function object picked by selector. Branches that cast
 * with as throw ClassCastException on a wrong argument, while 11 and the default return null
 * instead. Selector 0 sets ignoreUnknownKeys on a JSON builder, 1 builds a task view state, and 2
 * to 5 halve an integer, with or without negation.
 */
package app.mapper

import androidx.compose.material.DrawerValue
import com.garvaro.ui.feature.explorer.domain.model.Task
import com.garvaro.ui.feature.explorer.domain.model.TaskStatus
import com.garvaro.ui.feature.explorer.ui.task.TaskViewState
import com.garvaro.ui.feature.fonts.domain.model.FontModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.json.JsonBuilder

class MultiMapper(private val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when(selector) {
        0 -> {
            (p1 as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        1 -> (p1 as Task).run {
            // Statuses other than Progress give -1 for total and current and an empty item name.
            TaskViewState(
                task = task,
                total = (status as? TaskStatus.Progress)?.total ?: -1,
                current = (status as? TaskStatus.Progress)?.current ?: -1,
                itemName = (status as? TaskStatus.Progress)?.itemName ?: "",
                canStop = canStop
            )
        }
        2 -> (p1 as Int) / 2
        // Negation comes before division, which truncates toward zero, so 7 gives -3.
        3 -> -(p1 as Int) / 2
        4 -> -(p1 as Int) / 2
        5 -> (p1 as Int) / 2
        6 -> {
            p1 as String
            Unit
        }
        7 -> {
            p1 as FontModel
            Unit
        }
        8 -> {
            p1 as FontModel
            Unit
        }
        9 -> p1 == null
        10 -> {
            p1 as DrawerValue
            true
        }
        11 -> p1 as? CoroutineDispatcher
        else -> p1 as? ExecutorCoroutineDispatcher
    }
}
