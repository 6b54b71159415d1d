/*
 * Section of live channels; the constructor requires an ArrayList.
 */
package live.model

import app.common.BaseSectionModel

class LiveChannelSection(title: String,
                         items: ArrayList<LiveChannel>,
                         expanded: Boolean = true
) : BaseSectionModel<LiveChannel>(title, expanded, items)
