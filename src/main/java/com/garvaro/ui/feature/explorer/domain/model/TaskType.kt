/*
 * The four kinds of operation that a Task can carry.
 */
package com.garvaro.ui.feature.explorer.domain.model

enum class TaskType { COPY, CUT, COMPRESS, EXTRACT }
