/*
 * Checks the drawer's gestures on MainActivity's main screen. Whether the drawer ended open is
 * read from the presence of the scrim node described "Close drawer". openDrawer swipes it fully
 * open and asserts that before each test goes on.
 */
package com.garvaro.ui.ds.drawer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garvaro.ui.application.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The drawer's rules, on the main screen. */
@RunWith(AndroidJUnit4::class)
class DrawerSuiteTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use queries the current semantics tree.
     */
    private val scrim get() = rule.onNodeWithContentDescription("Close drawer")

    private fun openDrawer() {
        rule.onRoot().performTouchInput { swipeRight(startX = left + 2f, endX = right - 2f) }
        scrim.assertExists()
    }

    @Test
    fun slowShortDragSnapsBackClosed() {
        // 30 px in a second: under the positional threshold and too slow to fling.
        rule.onRoot().performTouchInput { swipe(Offset(left + 2f, centerY), Offset(left + 32f, centerY), 1000) }
        scrim.assertDoesNotExist()
    }

    @Test
    fun tapOnTheDrawerKeepsItOpen() {
        openDrawer()
        // 20 px from the left edge falls on the open drawer sheet, not on the scrim.
        rule.onRoot().performTouchInput { click(Offset(left + 20f, centerY)) }
        scrim.assertExists()
    }

    @Test
    fun swipeTowardTheStartClosesIt() {
        openDrawer()
        // Drags from 30 px inside the right edge to 2 px inside the left edge.
        rule.onRoot().performTouchInput { swipeLeft(startX = right - 30f, endX = left + 2f) }
        scrim.assertDoesNotExist()
    }
}
