/*
 * Looks up string resources by id through its Context; an unknown id throws
 * Resources.NotFoundException.
 */
package com.garvaro.ui.internal.provider.resources

import android.content.Context
import com.garvaro.ui.core.provider.resources.StringProvider

class StringProviderImpl(private val context: Context) : StringProvider {
    override fun getString(resId: Int): String = context.getString(resId)
}
