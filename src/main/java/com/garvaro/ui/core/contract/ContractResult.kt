package com.garvaro.ui.core.contract

import android.net.Uri

/** What a system picker gave back. */
sealed class ContractResult {
    data class Success(val uri: Uri) : ContractResult()
    data object Canceled : ContractResult()
}
