/*
 * Holds the keybindings read from the repository when created; reload reads them again and is the
 * only way the list changes.
 */
package com.garvaro.ui.feature.shortcuts.ui.shortcuts

import androidx.lifecycle.ViewModel
import com.garvaro.ui.feature.shortcuts.api.model.Keybinding
import com.garvaro.ui.feature.shortcuts.data.KeybindingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Every editor action with its combination. */
class ShortcutsViewModel(private val repository: KeybindingRepository) : ViewModel() {

    private val _keybindings = MutableStateFlow(repository.loadKeybindings())
    val keybindings: StateFlow<List<Keybinding>> = _keybindings.asStateFlow()

    fun reload() {
        // Replaces the whole list, so an action whose combination was taken over shows its dash
        // too.
        _keybindings.value = repository.loadKeybindings()
    }
}
