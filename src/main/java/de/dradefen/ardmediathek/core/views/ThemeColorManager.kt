package de.dradefen.ardmediathek.core.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StyleRes
import de.dradefen.ardmediathek.core.R
import de.dradefen.ardmediathek.core.base.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

object ThemeColorManager {
    /**
     * Map holding all float attributes which this class should manage.
     */
    internal val floatAttributes = mutableMapOf<Int, BehaviorSubject<Float>>()

    /**
     * Map holding all color attributes which this class should manage.
     */
    internal val colorAttributes = mutableMapOf<Int, BehaviorSubject<Int>>().apply {
        put(android.R.attr.textColor, BehaviorSubject.create())
        put(android.R.attr.textColorPrimary, BehaviorSubject.create())
        put(android.R.attr.windowBackground, BehaviorSubject.create())
        put(R.attr.colorPrimary, BehaviorSubject.create())
        put(R.attr.colorPrimaryDark, BehaviorSubject.create())
        put(R.attr.colorAccent, BehaviorSubject.create())
    }
    /**
     * Store last set color, to animate color changes.
     */
    internal var backgroundColor: Int = 0

    internal var currentActivity: Activity? = null

    private val themeIdSubject = BehaviorSubject.create<Int>()

    /**
     * Emits a theme id only after all managed attributes for it have been published.
     */
    internal val appliedThemeSubject = BehaviorSubject.create<Int>()

    internal var animationEnabled: Boolean = true

    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
    }


    private var colorSubscription: Disposable? = null


    /**
     * Observe the color associated with the [attrId].
     *
     * @param attrId Which attribute to observe.
     */
    fun observeColor(attrId: Int): Observable<Int> = colorAttributes[attrId]?.hide()?.observeOn(AndroidSchedulers.mainThread()) ?: Observable.empty()


    /**
     * Attach the passed [activity]. Only an attached activity is managed.
     * @param activity Which activity to attach.
     */
    @SuppressLint("ResourceType")
    fun attachActivity(activity: BaseActivity) {
        colorSubscription?.dispose()
        currentActivity = activity
        themeIdSubject.onNext(activity.themeResId)
        // themeIdSubject replays this activity's theme, so the new subscription resolves it at
        // once: attributes on io, window updates on the main thread.
        colorSubscription = themeIdSubject.observeOn(Schedulers.io())
                .doOnNext(ThemeAttributeApplier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ThemeWindowUpdater)

    }

    /**
     * Detach the passed [activity]. Only an attached activity is managed.
     * @param activity Which activity to detach.
     */
    fun detachActivity(activity: Activity) {
        // A late detach from an activity that is no longer current is ignored, so it cannot drop
        // the newer activity's subscription.
        if (currentActivity != activity) {
            return
        }
        currentActivity = null
        colorSubscription?.dispose()
    }


    fun setThemeResource(@StyleRes themeRes: Int) {
        // Without an attached activity the theme id is not recorded at all.
        if(currentActivity == null){
            return
        }
        themeIdSubject.onNext(themeRes)
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun animateStatusBarColor(activity: Activity, startColor: Int, endColor: Int) {
        activity.window.apply {
            // Set the start color right away so the window matches the first animation frame.
            statusBarColor = startColor
        }


        ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            duration = 400L
            addUpdateListener(StatusBarColorListener(activity))
            // The cleanup removes both listeners at the end, so the animator stops referencing the
            // activity.
            addListener(StatusBarAnimationCleanup(this))
            start()
        }

    }

    /**
     * Animate the color of the window's background from start to end color.
     * @param startColor Start color.
     * @param endColor End color.
     */
    fun animateBackgroundColor(activity: Activity, startColor: Int, endColor: Int) {

        ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            duration = 400L
            addUpdateListener(BackgroundColorListener(activity))
            addListener(BackgroundAnimationCleanup(this))
            start()
        }
    }

}
