/*
 * Starts one of two MainViewModel coroutines in that view model's viewModelScope, chosen by kind,
 * so each job is tied to the view model's lifetime.
 */
package com.garvaro.ui.application;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainViewModelTask implements Function0 {

    public final int kind;
    public final MainViewModel viewModel;

    public MainViewModelTask(MainViewModel mainViewModel, int kind) {
        this.kind = kind;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 starts the theme load. Every other value starts the preference-listener block, so
        // an unexpected kind never fails but runs that block.
        switch (this.kind) {
            case 0:
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new MainViewModel$loadTheme$1(viewModel, null));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new MainViewModel$registerOnPreferenceChangeListeners$2$1(viewModel, null));
                return Unit.INSTANCE;
        }
    }
}
