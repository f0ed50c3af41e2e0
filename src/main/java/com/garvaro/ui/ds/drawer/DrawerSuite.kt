/*
 * Lays out a content pane, a scrim and a fixed-width drawer column in one Box, which takes
 * horizontal drags through the DrawerState's draggable state. The drawer, the content and the
 * scrim follow that state through lambdas rather than fixed values, and a right-to-left layout
 * mirrors the drag. Closing from the scrim or from an accessibility action launches
 * DrawerState.close in a scope remembered here. The drawer is stacked last and on a higher
 * z-index, so only taps beside it reach the scrim.
 */
package com.garvaro.ui.ds.drawer

import app.action.ConfigurableAction
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerValue
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.zIndex
import app.compose3.ActionLambda
import app.drawer.CanvasCircleDrawer
import app.drawer.DrawerAnchorUpdater
import app.drawer.DrawerOffsetFraction
import app.drawer.DrawerOffsetLambda
import app.drawer.DrawerTranslationOffset
import app.lambdas.DrawerCloseLambda
import com.garvaro.ui.ds.LocalColors

/**
 * The drawer has this width at every screen size; its pixel width also gives the closed offset.
 */
val DrawerWidth = 300.dp

/** A drag shorter than this snaps back. */
val DrawerPositionalThreshold = 56.dp

/** A fling faster than this settles in its direction. */
val DrawerThreshold = 400.dp

private val DrawerElevation = 16.dp

/**
 * A side drawer over [content]: swiped open from the start edge, closed by a swipe or by a tap on
 * the scrim. The content moves with the drawer.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DrawerSuite(
    drawerContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    state: DrawerState = rememberDrawerState(DrawerValue.Closed),
    gesturesEnabled: Boolean = true,
    shape: CornerBasedShape = RoundedCornerShape(0.dp),
    elevation: Dp = DrawerElevation,
    containerColor: Color = LocalColors.current.surface,
    contentColor: Color = LocalColors.current.onSurface,
    scrimColor: Color = LocalColors.current.scrim,
    content: @Composable () -> Unit,
) {
    // Tied to DrawerSuite's time in the composition; a close launched from a tap runs here and
    // stops if DrawerSuite leaves.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val drawerWidth = with(density) { DrawerWidth.toPx() }
    // When closed, the drawer sits one drawer width before the start edge. For example, at density
    // 2, 300 dp is 600 px, so the closed offset is -600.
    val closedOffset = -drawerWidth
    // SideEffect runs after each composition that succeeds, so DrawerAnchorUpdater gets this
    // composition's density and offset, including after a density change.
    SideEffect(DrawerAnchorUpdater(state, density, closedOffset) as () -> Unit)
    // The drag sits on the whole Box, so a swipe anywhere, content included, moves the drawer.
    // gesturesEnabled false turns off only the dragging, not the scrim's tap.
    Box(
        modifier
            .fillMaxSize()
            .anchoredDraggable(
                state = state.draggableState,
                orientation = Orientation.Horizontal,
                enabled = gesturesEnabled,
                reverseDirection = LocalLayoutDirection.current == LayoutDirection.Rtl,
            )
    ) {
        // The lambda form of offset is read at placement, so the content follows each drag frame
        // without recomposing.
        Box(Modifier.offset(DrawerTranslationOffset(drawerWidth, state) as Density.() -> IntOffset)) {
            content()
        }
        // Drawn after the content, so it covers it; onClose runs DrawerToggleAction through
        // ActionLambda.
        DrawerScrim(
            open = state.isOpen,
            onClose = ActionLambda(0, DrawerToggleAction(scope, state)) as () -> Unit,
            fraction = DrawerOffsetFraction(closedOffset, state) as () -> Float,
            color = scrimColor,
        )
        // Placed last and on zIndex 1, so it lies above the scrim both in drawing and in touch
        // handling.
        Column(
            Modifier
                .offset(DrawerOffsetLambda(state, 1) as Density.() -> IntOffset)
                .width(DrawerWidth)
                .fillMaxHeight()
                .zIndex(1f)
                .shadow(elevation, shape)
                .background(containerColor, shape)
                .semantics(properties = ConfigurableAction(13, state, scope) as SemanticsPropertyReceiver.() -> Unit)
                // Touches on the drawer stay there and do not reach the scrim under it.
                .pointerInput(Unit) {}
        ) {
            // Text and icons in drawerContent that read LocalContentColor take contentColor.
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                drawerContent()
            }
        }
    }
}

/** Dims what lies under the open drawer; a tap on it closes the drawer. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DrawerScrim(open: Boolean, onClose: () -> Unit, fraction: () -> Float, color: Color) {
    // While the drawer is closed the scrim has no pointer input or semantics, so taps and screen
    // readers pass through to the content. Once it is open, a tap anywhere on the uncovered scrim
    // closes the drawer.
    val dismissDrawer = if (open) {
        Modifier
            .pointerInput(onClose) { detectTapGestures(onTap = DrawerCloseLambda(5, onClose) as (Offset) -> Unit) }
            .semantics(mergeDescendants = true, properties = DrawerCloseLambda(4, onClose) as SemanticsPropertyReceiver.() -> Unit)
    } else {
        Modifier
    }
    // Fills the whole Box. The fraction goes in as a lambda rather than a value, so the scrim can
    // follow the drag without DrawerScrim being called again.
    Canvas(Modifier.fillMaxSize().then(dismissDrawer), onDraw = CanvasCircleDrawer(color.value.toLong(), fraction) as DrawScope.() -> Unit)
}
