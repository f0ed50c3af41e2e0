package com.garvaro.ui.application;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Kind 0 loads the theme, and any other kind registers the preference listeners.
 */
public final class MainViewModelTask implements Function0 {

    public final int kind;
    public final MainViewModel viewModel;

    public MainViewModelTask(MainViewModel mainViewModel, int kind) {
        this.kind = kind;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        MainViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // The work runs in the view model's scope, so it is cancelled when the view model
                // is cleared.
                BuildersKt.b(ViewModelKt.getViewModelScope(viewModel), null, new MainViewModel$loadTheme$1(viewModel, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.b(ViewModelKt.getViewModelScope(viewModel), null,
                        new MainViewModel$registerOnPreferenceChangeListeners$2$1(viewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
