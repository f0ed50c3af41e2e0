package com.garvaro.ui.application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block that MainViewModelTask launches for a preference change, in the compiled
 * form it names: it runs MainViewModel.onHighContrastChanged.
 */
final class MainViewModel$registerOnPreferenceChangeListeners$2$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MainViewModel viewModel;

    MainViewModel$registerOnPreferenceChangeListeners$2$1(MainViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.onHighContrastChanged();
        return Unit.INSTANCE;
    }
}
