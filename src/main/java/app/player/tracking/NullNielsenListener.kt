/*
 * Receives AppSdk event notifications and discards every one of them.
 */
package app.player.tracking

import com.nielsen.app.sdk.IAppNotifier

internal object NullNielsenListener : IAppNotifier {
    override fun onAppSdkEvent(time: Long, code: Int, message: String?) {
        // Do nothing
    }
}
