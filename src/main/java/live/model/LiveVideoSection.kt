/*
 * Section of live videos, always built expanded since true is fixed.
 */
package live.model

import app.common.BaseSectionModel

class LiveVideoSection(title: String, items: ArrayList<LiveVideoModel>
) : BaseSectionModel<LiveVideoModel>(title, true, items)
