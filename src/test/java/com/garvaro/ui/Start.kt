package com.garvaro.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garvaro.ui.application.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowEnvironment

/**
 * The README's start command: launches MainActivity under Robolectric and prints what the main
 * screen shows. Surefire leaves it out of the test run; `-Dtest=Start` runs it.
 */
@RunWith(AndroidJUnit4::class)
class Start {

    /** A device always has its primary storage volume; Robolectric lists none unless told. */
    @get:Rule(order = 0)
    val storage = object : ExternalResource() {
        override fun before() {
            ShadowEnvironment.addExternalDir("emulated")
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitUntil(5_000) { rule.onAllNodesWithText("No open files").fetchSemanticsNodes().isNotEmpty() }
        println(rule.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
    }
}
