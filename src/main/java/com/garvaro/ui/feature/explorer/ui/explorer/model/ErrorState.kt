/*
 * Groups a title, a message and an ErrorAction into one value.
 */
package com.garvaro.ui.feature.explorer.ui.explorer.model

import com.garvaro.ui.feature.explorer.domain.model.ErrorAction

data class ErrorState(val title: String, val message: String, val action: ErrorAction)
