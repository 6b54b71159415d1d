/*
 * Fragment base that injects itself on attach, hands childFragmentInjector to child fragments and
 * creates view models scoped either to itself or to its host activity through factory.
 */
package de.dradefen.ardmediathek.core.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import app.viewmodel.ViewModelFactory

abstract class InjectedFragment : BaseFragment(), HasAndroidInjector {

    lateinit var factory: ViewModelFactory
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return childFragmentInjector
    }

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach, so injected fields are in place before the base class
        // and later callbacks run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    open fun <T : ViewModel> obtainViewModel(viewModelClass: Class<T>): T {
        return ViewModelProvider(this, factory).get(viewModelClass)
    }

    open fun <T : ViewModel> obtainActivityViewModel(viewModelClass: Class<T>): T {
        // Activity scope lets fragments of the same activity share one instance; requireActivity
        // throws IllegalStateException when the fragment is detached.
        return ViewModelProvider(requireActivity(), factory).get(viewModelClass)
    }
}
