/*
 * Lists the open source licenses from the bundled licenses.json asset in a TV vertical recycler
 * view. bindContent sets up the view only while recyclerView is null. It attaches the long-lived
 * DelegateDiffAdapter, which has a single LicenseAdapter delegate, and starts loadLicenses.
 * loadLicenses parses the asset through LicenseLoader on a background thread and hands the list to
 * the adapter on the main thread. Key events go to the recycler view; requestInitialFocus turns
 * its focusing on and onDetach turns it off. release clears the view reference, so the next bind
 * rebuilds the view and loads the file again.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.detail

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.FocusEffect
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.models.LibraryModel
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.InfoSetting
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.SettingItem
import io.reactivex.Single
import java.io.InputStreamReader
import java.util.concurrent.Callable

class OssLicensesSetting : BaseSettingDelegate<InfoSetting>(
    LayoutIds.settings_oss
) {

    private var recyclerView: TvVerticalRecyclerView? = null

    /**
     * The adapter belongs to the delegate and outlives release, so items already loaded stay in it
     * until the next load calls setItems.
     */
    private val adapter: DelegateDiffAdapter = DelegateDiffAdapter().apply {
        addDelegate(LicenseAdapter())
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        // When no view is bound this returns false, leaving the key to the caller.
        return recyclerView?.handleKeyEvent(event, false, true, true, true) ?: false
    }

    override fun onDetach() {
        super.onDetach()
        recyclerView?.setFocusing(false)
    }

    /**
     * Items are chosen by id, not by type, so any SettingItem whose id is 1 is accepted here.
     */
    override fun accepts(item: SettingItem): Boolean = item.id == 1

    override fun requestInitialFocus() {
        super.requestInitialFocus()
        recyclerView?.setFocusing(true)
    }

    override fun release() {
        super.release()
        recyclerView = null
    }

    override fun bindContent(view: View, setting: InfoSetting) {
        // This guard makes repeat binds reuse the existing view instead of parsing the asset
        // again.
        if (recyclerView == null) {
            recyclerView = view.findViewById<TvVerticalRecyclerView>(ViewIds.settingsOssRecyclerView).apply {
                setHasFixedSize(true)
                onFocusChangeListener = object : View.OnFocusChangeListener {
                    override fun onFocusChange(view: View?, hasFocus: Boolean) {
                        // Whenever the list view itself gains focus, setFocusing(false) is called
                        // on it, the reverse of requestInitialFocus.
                        if (hasFocus) {
                            recyclerView!!.setFocusing(false)
                        }
                    }
                }
                adapter = this@OssLicensesSetting.adapter
            }
            val context = view.context
            loadLicenses(context)
        }
    }

    private fun loadLicenses(context: Context) {
        // LicenseLoader runs on the RxJava io scheduler, and the result is delivered on the
        // Android main thread because setItems updates views.
        Single.fromCallable(LicenseLoader(context))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<ArrayList<LibraryModel>> {
                adapter.setItems(it, false)
            })
    }

    /**
     * This delegate claims every LibraryModel and inflates settings_oss_adapter rows, which
     * LicenseViewHolder binds.
     */
    private class LicenseAdapter : DelegateSectionAdapter<LibraryModel>(
        LayoutIds.settings_oss_adapter
    ) {

        override fun matchesItem(value: Any?): Boolean = value is LibraryModel

        override fun createSectionHolder(view: View): LicenseViewHolder = LicenseViewHolder(view)

        inner class LicenseViewHolder(view: View): TvItemViewHolder<LibraryModel>(view) {

            private val nameTextView: TextView
            private val artifactTextView: TextView
            private val copyrightTextView: TextView
            private val licenseTextView: TextView

            // Each holder looks up its views once, so bindItem only has to set the four texts.
            init {
                nameTextView = view.findViewById(ViewIds.ossLibraryNameTextView)
                artifactTextView = view.findViewById(ViewIds.ossLibraryArtifactTextView)
                copyrightTextView = view.findViewById(ViewIds.ossLibraryCopyrightTextView)
                licenseTextView = view.findViewById(ViewIds.ossLibraryLicenseTextView)
            }

            override fun bindItem(model: LibraryModel) {
                super.bindItem(model)

                nameTextView.text = model.name
                artifactTextView.text = model.artifact
                copyrightTextView.text = model.copyright
                licenseTextView.text = model.license
            }

            // License rows get no FocusEffect.
            override fun createFocusEffect(): FocusEffect? = null
        }
    }

    private class LicenseLoader(private val context: Context) : Callable<ArrayList<LibraryModel>> {

        override fun call(): ArrayList<LibraryModel> {
            // The asset is streamed straight into Gson. The anonymous TypeToken subclass keeps the
            // ArrayList<LibraryModel> element type, which erasure would drop from a plain class
            // literal.
            val jsonReader = com.google.gson.stream.JsonReader(InputStreamReader(context.assets.open("licenses.json")))
            val gson = com.google.gson.Gson()
            val type = object : com.google.gson.reflect.TypeToken<ArrayList<LibraryModel>>() {}.type
            return gson.fromJson<ArrayList<LibraryModel>>(jsonReader, type)
        }
    }
}
