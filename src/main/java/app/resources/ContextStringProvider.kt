package app.resources

import android.content.Context

/**
 * Provides strings using the injected Context.
 */
class ContextStringProvider(private val context: Context) : StringProvider {
    /**
     * Throws Resources.NotFoundException when resId names no string resource.
     */
    override fun getString(resId: Int): String = context.getString(resId)
}
