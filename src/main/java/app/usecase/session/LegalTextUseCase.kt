/*
 * Loads the imprint or the privacy policy from the static content API and turns it into a list of
 * display items.
 */
package app.usecase.session

import app.api.content.StaticContentApi
import app.common.DisplayItem
import app.common.HeaderModel
import app.common.TextModel
import app.network.toSingle
import de.dradefen.ardmediathek.api.model.daserste.GeneralContent
import io.reactivex.Single
import io.reactivex.functions.Function

class LegalTextUseCase(
    private val repository: StaticContentApi
) {
    fun load(type: LegalTextType): Single<List<DisplayItem>> {
        val call = when (type) {
            LegalTextType.IMPRESS -> repository.getImprint()
            LegalTextType.DATA_PROTECTION -> repository.getPrivacyPolicy()
        }

        return call.toSingle()
            .map(ContentMapper)
    }

    enum class LegalTextType {
        IMPRESS,
        DATA_PROTECTION
    }

    /**
     * The headline always comes first, followed by one item per copytext entry in order. For
     * example, a headline with one heading entry and two paragraphs gives two HeaderModels
     * followed by two TextModels.
     */
    private object ContentMapper : Function<GeneralContent, ArrayList<DisplayItem>> {
        override fun apply(content: GeneralContent): ArrayList<DisplayItem> {
            val displayItems = ArrayList<DisplayItem>()
            displayItems.add(HeaderModel(content.headline))
            content.copytext.forEach {
                when (it.type) {
                    "ueberschrifth2" -> displayItems.add(HeaderModel(it.text))
                    else -> displayItems.add(TextModel(it.text))
                }
            }
            return displayItems
        }
    }
}
