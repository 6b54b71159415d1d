/*
 * Static helpers for getting timestamps and for running database work off the main thread on
 * RxJava's IO scheduler.
 */
package de.dradefen.ardmediathek.data.database

import android.annotation.SuppressLint
import android.util.Log
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.TimeZone

class DatabaseHelper
{
	companion object {
		fun currentUtcMillis(): Long
		{
			val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
			calendar.set(Calendar.ZONE_OFFSET, TimeZone.getTimeZone("UTC").rawOffset)
			return calendar.timeInMillis
		}

		@SuppressLint("CheckResult")
		fun runAsync(action: () -> Unit) {
			// Fire-and-forget: subscribe has no error handler, so a thrown exception goes to
			// RxJava's global error hook.
			Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe()
		}

		fun clearDatabase(database: AppDatabase, action: () -> Unit): Single<Boolean> {
			// Nothing runs until subscribed. Any exception rolls the whole transaction back, is
			// logged and becomes false.
			return Single.fromCallable {
				database.runInTransaction(Runnable { action() })

				true
			}.onErrorReturn {
				Log.e("ErrorSaving", Log.getStackTraceString(it))
				false
			}.subscribeOn(Schedulers.io())
		}
	}
}
