/*
 * Activity base that runs Dagger injection before super.onCreate, serves its
 * DispatchingAndroidInjector to its fragments and builds activity-scoped view models with
 * viewModelFactory.
 */
package de.dradefen.ardmediathek.core.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.viewmodel.ViewModelFactory

open class InjectedActivity : BaseActivity(), HasAndroidInjector {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return supportFragmentInjector
    }

    open fun <T : ViewModel> obtainViewModel(viewModelClass: Class<T>): T {
        // ViewModelProvider returns the same instance per class from this activity's store;
        // viewModelFactory must be set before the first call.
        return ViewModelProvider(this, viewModelFactory).get(viewModelClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected fields exist before restored fragments ask
        // androidInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
