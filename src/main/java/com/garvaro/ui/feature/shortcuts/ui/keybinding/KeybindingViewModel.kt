package com.garvaro.ui.feature.shortcuts.ui.keybinding

import androidx.lifecycle.ViewModel
import com.garvaro.ui.feature.shortcuts.api.model.Keybinding
import com.garvaro.ui.feature.shortcuts.data.KeybindingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The combination being edited for the shortcut [key]. */
class KeybindingViewModel(private val repository: KeybindingRepository, key: String) : ViewModel() {

    private val _keybinding = MutableStateFlow(repository.loadKeybindings().first { it.shortcut.key == key })
    val keybinding: StateFlow<Keybinding> = _keybinding.asStateFlow()

    fun setCombination(ctrl: Boolean, shift: Boolean, alt: Boolean, keyCode: Int) {
        _keybinding.value = _keybinding.value.copy(isCtrl = ctrl, isShift = shift, isAlt = alt, keyCode = keyCode)
    }

    /** Saves the combination, unless another action has it: then [onConflict] runs and nothing is saved. */
    fun save(onSaved: () -> Unit, onConflict: () -> Unit) {
        if (holders().isNotEmpty()) return onConflict()
        repository.save(keybinding.value)
        onSaved()
    }

    /** Takes the combination from the action that has it, which is left without one. */
    fun replace(onSaved: () -> Unit) {
        holders().forEach { repository.save(it.copy(keyCode = 0)) }
        repository.save(keybinding.value)
        onSaved()
    }

    /** The other actions that have the combination being edited. */
    private fun holders(): List<Keybinding> = keybinding.value.let { edited ->
        repository.loadKeybindings().filter { it.shortcut != edited.shortcut && it.sameCombination(edited) }
    }

    fun reset(onSaved: () -> Unit) {
        repository.reset(keybinding.value.shortcut)
        _keybinding.value = KeybindingRepository.default(keybinding.value.shortcut)
        onSaved()
    }
}
