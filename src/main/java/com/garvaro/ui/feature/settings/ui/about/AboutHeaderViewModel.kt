package com.garvaro.ui.feature.settings.ui.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/** The about header shows what the app is; nothing in it changes. */
class AboutHeaderViewModel : ViewModel() {
    class Factory : ViewModelProvider.Factory {
        @JvmField
        var viewModelProvider: Provider<AboutHeaderViewModel>? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider!!.get() as T
    }
}
