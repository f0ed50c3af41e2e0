package com.garvaro.ui.application

import android.content.Intent
import androidx.core.util.Consumer

/** Hands each new intent MainActivity receives to the main view model. */
class MainViewModelListener(private val viewModel: MainViewModel) : Consumer<Intent> {
    override fun accept(value: Intent) = viewModel.onNewIntent(value)
}
