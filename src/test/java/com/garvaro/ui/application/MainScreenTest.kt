package com.garvaro.ui.application

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.core.view.WindowInsetsControllerCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garvaro.ui.core.settings.SettingsManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnTheEditorWithNoDocumentOpen() {
        rule.onNodeWithText("No open files").assertIsDisplayed()
    }

    @Test
    fun drawerOpensBySwipeAndClosesOnScrimTap() {
        rule.onNodeWithContentDescription("Close drawer").assertDoesNotExist()
        rule.onRoot().performTouchInput { swipeRight(startX = left + 2f, endX = right - 2f) }
        rule.onNodeWithContentDescription("Close drawer").assertExists()
        rule.onNodeWithContentDescription("Close drawer").performTouchInput { click(Offset(right - 4f, centerY)) }
        rule.onNodeWithContentDescription("Close drawer").assertDoesNotExist()
    }

    @Test
    fun themePreferenceSwitchesTheSystemBarIcons() {
        val window = rule.activity.window
        val bars = WindowInsetsControllerCompat(window, window.decorView)
        assertTrue(bars.isAppearanceLightStatusBars)
        val settingsManager = (rule.activity.application as App).appComponent.settingsManager()
        rule.runOnUiThread { settingsManager.theme = SettingsManager.THEME_DARK }
        rule.waitForIdle()
        assertFalse(bars.isAppearanceLightStatusBars)
    }
}
