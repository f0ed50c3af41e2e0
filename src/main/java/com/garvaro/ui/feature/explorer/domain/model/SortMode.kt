/*
 * The sort orders that the explorer view state carries and passes to the toolbar.
 */
package com.garvaro.ui.feature.explorer.domain.model

enum class SortMode { SORT_BY_NAME, SORT_BY_SIZE, SORT_BY_DATE }
