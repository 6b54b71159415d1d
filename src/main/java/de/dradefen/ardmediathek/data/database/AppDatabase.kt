/*
 * Declares the Room database that joins the app's cached entities into one SQLite schema and hands
 * out their DAOs. Room generates the concrete subclass. Callers get an instance from Room's
 * builder and then call an accessor to read or write a table. DatabaseHelper and DatabaseSync take
 * this class or its DAOs as input rather than building their own.
 */
package de.dradefen.ardmediathek.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import de.dradefen.ardmediathek.data.database.cache.WidgetDao
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import de.dradefen.ardmediathek.data.database.category.CategoryDao
import de.dradefen.ardmediathek.data.database.category.CategoryEntity
import de.dradefen.ardmediathek.data.database.converter.MapConverters
import de.dradefen.ardmediathek.data.database.download.DownloadEntity
import de.dradefen.ardmediathek.data.database.guide.GuideDao
import de.dradefen.ardmediathek.data.database.guide.GuideEntity
import de.dradefen.ardmediathek.data.database.guide.GuideEntryEntity
import de.dradefen.ardmediathek.data.database.livestream.LiveStreamDao
import de.dradefen.ardmediathek.data.database.livestream.LiveStreamEntity
import de.dradefen.ardmediathek.data.database.page.PageDao
import de.dradefen.ardmediathek.data.database.page.PageEntity
import de.dradefen.ardmediathek.data.database.series.FavoriteSeriesEntity
import de.dradefen.ardmediathek.data.database.series.SeriesDao
import de.dradefen.ardmediathek.data.database.series.SeriesEntity
import de.dradefen.ardmediathek.data.database.sync.SyncDao
import de.dradefen.ardmediathek.data.database.sync.SyncEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserDao
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.video.VideoDao
import de.dradefen.ardmediathek.data.database.video.VideoEntity
import de.dradefen.ardmediathek.data.database.video.VideoHistoryDao
import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import de.dradefen.ardmediathek.data.database.video.VideoPlaylistDao
import de.dradefen.ardmediathek.data.database.video.VideoPlaylistEntity

/**
 * Each class listed becomes a table. Changing their fields or this list alters the schema, and
 * Room then expects version 11 to be raised along with a migration or a destructive fallback, or
 * it fails when opening the database.
 */
@Database(entities = arrayOf(SeriesEntity::class, CategoryEntity::class, WidgetEntity::class, TeaserEntity::class,
	VideoHistoryEntity::class, VideoPlaylistEntity::class, PageEntity::class, GuideEntryEntity::class, GuideEntity::class,
	FavoriteSeriesEntity::class, LiveStreamEntity::class, DownloadEntity::class, VideoEntity::class, SyncEntity::class),
		version = 11)
/**
 * Registered at database level, so Map fields in every entity and DAO parameter are stored as JSON
 * text through Gson.
 */
@TypeConverters(MapConverters::class)
abstract class AppDatabase : RoomDatabase() {
	companion object {}

	/**
	 * Room implements each accessor, and all of them share this database's connection and its
	 * runInTransaction scope.
	 */
	abstract fun seriesDao(): SeriesDao
	abstract fun categoryDao(): CategoryDao
	abstract fun widgetDao(): WidgetDao
	abstract fun teaserDao(): TeaserDao
	abstract fun videoHistoryDao(): VideoHistoryDao
	abstract fun videoPlaylistDao(): VideoPlaylistDao
	abstract fun pageDao(): PageDao
	abstract fun guideDao(): GuideDao
	abstract fun liveStreamDao(): LiveStreamDao
	abstract fun videoDao(): VideoDao
	abstract fun syncDao(): SyncDao
}
