/*
 * Callback that ignores its bundle and asks the cloud view model to refresh; every kind takes that
 * same path.
 */
package app.cloud

import android.os.Bundle
import com.garvaro.ui.feature.servers.ui.cloud.CloudViewModel

class CloudRefreshCallback(
    private val model: CloudViewModel,
    private val kind: Int,
) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        when (kind) {
            0 -> model.refresh()
            else -> model.refresh()
        }
    }
}
