/*
 * Returns the text of a string resource, looked up by its id.
 */
package com.garvaro.ui.core.provider.resources

import androidx.annotation.StringRes

interface StringProvider {
    fun getString(@StringRes resId: Int): String
}
