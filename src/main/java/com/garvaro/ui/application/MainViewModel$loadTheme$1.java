package com.garvaro.ui.application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block that MainViewModelTask launches for kind 0, in the compiled form it names:
 * it runs MainViewModel.applyTheme.
 */
final class MainViewModel$loadTheme$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MainViewModel viewModel;

    MainViewModel$loadTheme$1(MainViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.applyTheme(continuation);
    }
}
