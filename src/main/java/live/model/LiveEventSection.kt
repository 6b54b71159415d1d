/*
 * Section of live events, expanded by default, taking any List.
 */
package live.model

import app.common.BaseSectionModel

class LiveEventSection(title: String,
                       items: List<LiveEvent>,
                       expanded: Boolean = true
) : BaseSectionModel<LiveEvent>(title, expanded, items)
