/*
 * Keeps three home-screen preview channels in the TV provider and fills them with programs built
 * from display items. Each channel's provider row id is stored in SharedPreferences under its key,
 * where -1 means not yet published. The update methods either publish a new channel and store its
 * id, or rewrite the row behind the stored id. syncPrograms first runs these updates and reads the
 * ids back. It then sorts the items into three lists, replaces each channel's programs and finally
 * deletes provider channels whose id is not stored. The public methods are synchronized and marked
 * for worker threads because they run blocking provider queries.
 */
package de.briritra.avp.ard.tv.channels

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.Log
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import androidx.tvprovider.media.tv.PreviewChannel
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import app.common.DisplayItem
import app.content.model.CompilationModel
import app.content.model.PageModel
import live.model.LiveChannel
import live.model.LiveChannelSection
import live.model.LiveEvent
import app.model.series.SeriesModel
import app.video.model.ContentListModel
import app.video.model.HighlightsModel
import app.video.model.VideoModel
import de.dradefen.mediathek.tv.core.ui.navigation.MainNavigator
import de.briritra.avp.ard.tv.R
import de.briritra.avp.ard.tv.TvActivity
import java.io.IOException

class TvChannelManager(private val context: Context, private val preferences: SharedPreferences) {
    private val previewChannelHelper = PreviewChannelHelper(context)
    private val programFactory = PreviewProgramFactory(context)

    /**
     * The logo is rendered from a drawable resource into a bitmap. The app link opens the given
     * intent, and the internal provider id is a fixed string per channel ("0", "1" or "2").
     */
    private fun buildChannel(name: String, logoRes: Int, intent: Intent, description: String, internalProviderId: String): PreviewChannel {
        return PreviewChannel.Builder()
                .setLogo(drawableToBitmap(logoRes))
                .setDisplayName(name)
                .setDescription(description)
                .setAppLinkIntent(intent)
                .setInternalProviderId(internalProviderId)
                .build()
    }

    private fun buildHighlightsChannel(): PreviewChannel {
        val name = context.resources.getString(R.string.home_screen_highlights)
        // MainNavigator.putNavigationId puts navigation id 0 into the TvActivity intent, and its
        // result becomes the app link.
        val appLinkIntentUri = Intent(context, TvActivity::class.java).let {
            MainNavigator.putNavigationId(0, it)
        }

        return buildChannel(name, R.mipmap.ic_launcher, appLinkIntentUri, "", "0")
    }

    private fun buildLivestreamsChannel(): PreviewChannel {
        val name = context.resources.getString(R.string.home_screen_livestreams)
        val appLinkIntentUri = Intent(context, TvActivity::class.java).let {
            MainNavigator.putNavigationId(3, it)
        }

        return buildChannel(name, R.mipmap.ic_launcher, appLinkIntentUri, "", "2")
    }

    private fun buildMoviesChannel(): PreviewChannel {
        val name = context.resources.getString(R.string.home_screen_movie_highlights)
        val appLinkIntentUri = Intent(context, TvActivity::class.java).let {
            // Passes the same navigation id 0 as the highlights channel.
            MainNavigator.putNavigationId(0, it)
        }

        return buildChannel(name, R.mipmap.ic_launcher, appLinkIntentUri, "", "1")
    }

    /**
     * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap. The !! throws if the
     * resource cannot be loaded, and an intrinsic size of -1 makes createBitmap throw.
     */
    private fun drawableToBitmap(drawableRes: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Any exception while reading the row becomes null, so callers cannot tell a failed read from
     * a missing channel.
     */
    private fun findPreviewChannel(id: Long): PreviewChannel? {
        return try {
            previewChannelHelper.getPreviewChannel(id)
        } catch (ignored: Exception) {
            null
        }
    }

    @SuppressLint("RestrictedApi")
    private fun publishPrograms(channelId: Long, items: List<DisplayItem>) {
        // An empty list keeps the channel's current programs, because this return comes before the
        // deletion step.
        if (items.isEmpty()) {
            return
        }

        // Remove the programs currently published on the channel before publishing the new ones
        val programsUri = TvContractCompat.buildPreviewProgramsUriForChannel(channelId)
        // All program ids are collected first, and deletion runs only after the cursor is closed.
        // A null cursor means nothing is deleted.
        val cursor = context.contentResolver.query(programsUri, null, null, null, null)
        val programIds = mutableListOf<Long>()
        cursor?.let {
            while (it.moveToNext()) {
                val program = PreviewProgram.fromCursor(it)
                programIds.add(program.id)
            }
        }
        cursor?.close()
        programIds.forEach {
            previewChannelHelper.deletePreviewProgram(it)
        }

        // A ContentListModel expands into one 3:4 highlight program per contained video. Every
        // other item maps by type to at most one program, and items of unknown type are skipped.
        for (item in items) {
            if (item is ContentListModel) {
                for (video in item.items) {
                    previewChannelHelper.publishPreviewProgram(programFactory.buildHighlightProgram(channelId, video))
                }
            } else {
                val program = when {
                    item is VideoModel -> programFactory.buildFeaturedProgram(channelId, item)
                    item is SeriesModel -> programFactory.buildRecommendationProgram(channelId, item)
                    item is CompilationModel -> programFactory.buildEpisodeProgram(channelId, item)
                    item is LiveEvent -> programFactory.buildClipProgram(channelId, item)
                    item is LiveChannel -> programFactory.buildPlaylistProgram(channelId, item)
                    item is PageModel -> programFactory.buildLiveProgram(channelId, item)
                    else -> null
                }
                program?.let {
                    previewChannelHelper.publishPreviewProgram(it)
                }
            }
        }
    }

    /**
     * Returns false below Android O or when the provider throws. An id of -1 takes the publishing
     * branch: only the "default_channel" key uses publishDefaultChannel, and the new row id is
     * stored under the key. Any other id is looked up and stored only if found, yet the method
     * still returns true when it is not found.
     */
    private fun saveChannel(key: String, channel: PreviewChannel): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                if (channel.id == -1L) {
                    val channelId = if (key == "default_channel") {
                        previewChannelHelper.publishDefaultChannel(channel)
                    } else {
                        previewChannelHelper.publishChannel(channel)
                    }
                    preferences.edit().putLong(key, channelId).apply()
                } else {
                    val id = findPreviewChannel(channel.id)?.id
                    if (id != null) {
                        preferences.edit().putLong(key, id).apply()
                    }
                }
                return true
            } catch (exception: Exception) {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * The rebuilt channel is compared with the stored row through equals, and nothing is written
     * when they match. If the row cannot be read, its values are written straight to the channel
     * URI, and the helper update runs only if the row reads back afterwards. Helper exceptions
     * propagate to the caller's catch.
     */
    @SuppressLint("RestrictedApi")
    @Throws(IOException::class)
    private fun updateChannel(id: Long, updatedChannel: PreviewChannel) {
        val originalChannel = findPreviewChannel(id)
        if (originalChannel != updatedChannel) {
            if (originalChannel == null) {
                // The channel could not be read, so write its values directly before updating it
                context.contentResolver.update(TvContractCompat.buildChannelUri(id), updatedChannel.toContentValues(), null, null)
                if (findPreviewChannel(id) != null) {
                    previewChannelHelper.updatePreviewChannel(id, updatedChannel)
                }
            } else {
                previewChannelHelper.updatePreviewChannel(id, updatedChannel)
            }
        }
    }

    @WorkerThread
    @Synchronized
    @SuppressLint("RestrictedApi")
    fun syncPrograms(items: List<DisplayItem>) {
        // Preview channels need Android O, so older versions return here without touching the
        // provider.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            skipPublishing(items)
            return
        }

        // The highlights channel is required: if it fails, no channel gets programs and stale
        // channels are not removed.
        if (!updateDefaultChannel()) {
            return
        }

        val highlightsChannelId = preferences.getLong("default_channel", -1)
        // Each update call may publish a channel and store a new id, so every preference is read
        // only after its update.
        updateMoviesChannel()
        val moviesChannelId = preferences.getLong("movies_channel", -1)
        updateLivestreamsChannel()
        val livestreamsChannelId = preferences.getLong("livestreams_channel", -1)

        val highlights = mutableListOf<DisplayItem>()
        val movies = mutableListOf<DisplayItem>()
        val livestreams = mutableListOf<DisplayItem>()

        // Items are sorted by wrapper type. For example [HighlightsModel(a, b), ContentListModel
        // c, LiveChannelSection(d)] gives highlights [a, b], movies [c] and livestreams [d]. c is
        // expanded later by publishPrograms, and items of any other type are ignored.
        for (item in items) {
            if (item is HighlightsModel) {
                highlights.addAll(item.items)
            } else if (item is ContentListModel) {
                movies.add(item)
            } else if (item is LiveChannelSection) {
                livestreams.addAll(item.items)
            }
        }
        publishPrograms(highlightsChannelId, highlights)
        if (moviesChannelId != -1L) publishPrograms(moviesChannelId, movies)
        if (livestreamsChannelId != -1L) publishPrograms(livestreamsChannelId, livestreams)
        // Runs last so that ids stored during this sync count as current and are kept.
        removeStaleChannels()
    }

    /**
     * Deletes every channel row returned by the query whose column 0 value is not stored under one
     * of channelKeys. Unset keys read as -1, which matches no row.
     */
    @WorkerThread
    @Synchronized
    fun removeStaleChannels() {
        val cursor = context.contentResolver.query(TvContractCompat.Channels.CONTENT_URI, PreviewChannel.Columns.PROJECTION, null, null, null)

        val ids = channelKeys.map {
            preferences.getLong(it, -1)
        }
        val staleChannels = mutableSetOf<Long>()
        // moveToFirst is false for an empty result, so nothing is deleted then.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val id = cursor.getLong(0)
                if (!ids.contains(id)) {
                    staleChannels.add(id)
                }
            } while (cursor.moveToNext())
        }
        cursor?.close()
        staleChannels.forEach {
            previewChannelHelper.deletePreviewChannel(it)
        }
    }

    /**
     * With no stored id, a new channel is published. Otherwise the stored row is rewritten, and if
     * that throws the error is logged and saveChannel is tried with the rebuilt channel. The
     * saveChannel result is ignored here.
     */
    @WorkerThread
    @Synchronized
    fun updateLivestreamsChannel() {
        val livestreamsChannelId = preferences.getLong("livestreams_channel", -1)
        if (livestreamsChannelId == -1L) {
            saveChannel("livestreams_channel", buildLivestreamsChannel())
            return
        }
        val actualChannel = buildLivestreamsChannel()
        try {
            updateChannel(livestreamsChannelId, actualChannel)
        } catch (exception: Exception) {
            Log.e("TvChannels", "Channel livestreams_channel couldn't be updated", exception)
            saveChannel("livestreams_channel", actualChannel)
        }
    }

    /**
     * Same flow as the livestreams update, but it reports success. That is saveChannel's result on
     * first publish or on fallback; otherwise it is whether the key still holds an id after the
     * update.
     */
    @WorkerThread
    @Synchronized
    fun updateDefaultChannel(): Boolean {
        val highlightsChannelId = preferences.getLong("default_channel", -1)
        if (highlightsChannelId == -1L) {
            return saveChannel("default_channel", buildHighlightsChannel())
        }
        val actualChannel = buildHighlightsChannel()
        try {
            updateChannel(highlightsChannelId, actualChannel)
            return preferences.getLong("default_channel", -1) != -1L
        } catch (exception: Exception) {
            Log.e("TvChannels", "Channel default_channel couldn't be updated", exception)
            return saveChannel("default_channel", buildHighlightsChannel())
        }
    }

    /**
     * Mirrors updateLivestreamsChannel for the movies key, so a failure leaves only a log entry
     * and whatever saveChannel stores.
     */
    @WorkerThread
    @Synchronized
    fun updateMoviesChannel() {
        val moviesChannelId = preferences.getLong("movies_channel", -1)
        if (moviesChannelId == -1L) {
            saveChannel("movies_channel", buildMoviesChannel())
            return
        }
        val actualChannel = buildMoviesChannel()
        try {
            updateChannel(moviesChannelId, actualChannel)
        } catch (exception: Exception) {
            Log.e("TvChannels", "Channel movies_channel couldn't be updated", exception)
            saveChannel("movies_channel", buildMoviesChannel())
        }
    }

    @WorkerThread
    private fun skipPublishing(displayItems: List<DisplayItem>) {

    }

    /**
     * removeStaleChannels keeps only the ids stored under these keys. A channel whose key is
     * missing here would be deleted on the next sync.
     */
    companion object {
        private val channelKeys = setOf(
            "default_channel",
            "movies_channel",
            "livestreams_channel"
        )
    }
}
