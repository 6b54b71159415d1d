/*
 * Kotlinx serializable data model for a teaser record that nests a show and a publisher. Every
 * property is nullable and defaults to null, so decoding still succeeds when any property is
 * missing from the input.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

/**
 * A teaser with its show and publication service.
 */

@Serializable
data class Teaser(
    val availableTo: String? = null,
    val broadcastedOn: String? = null,
    val duration: Int? = null,
    val id: String? = null,
    val shortTitle: String? = null,
    val longTitle: String? = null,
    val mediumTitle: String? = null,
    val personalized: Boolean? = null,
    val publicationService: Publisher? = null,
    val show: Show? = null,
    val subtitled: Boolean? = null,
    val type: String? = null
) {
    /**
     * The teaser's publicationService and Show.publisher both use this type, so the same four
     * fields are decoded in both places.
     */
    @Serializable
    data class Publisher(
        val name: String? = null,
        val publisherType: String? = null,
        val partner: String? = null,
        val id: String? = null,
    )

    /**
     * Show carries its own optional publisher. Its short, regular and long synopsis are separate
     * properties, and each is null when absent.
     */
    @Serializable
    data class Show(
        val id: String? = null,
        val coremediaId: String? = null,
        val title: String? = null,
        val publisher: Publisher? = null,
        val shortSynopsis: String? = null,
        val synopsis: String? = null,
        val longSynopsis: String? = null,
        val groupingType: String? = null,
        val homepage: String? = null
    )
}
