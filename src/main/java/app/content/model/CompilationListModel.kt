/*
 * A titled list section of CompilationModel entries, expanded unless told otherwise.
 */
package app.content.model

import app.common.BaseSectionModel

class CompilationListModel(title: String, items: List<CompilationModel>, isExpanded: Boolean = true) :
    BaseSectionModel<CompilationModel>(title, isExpanded, items)
