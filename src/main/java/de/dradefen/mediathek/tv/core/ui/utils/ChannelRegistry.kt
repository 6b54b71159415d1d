/*
 * In-memory registry of the fixed set of channels, built once when the companion object is first
 * used. It keeps a lookup map keyed by channel id and a list of the same Channel objects in
 * insertion order. Every accessor reads these two collections. The registry offers no way to add
 * channels at runtime, so lookups only ever see what the init block inserted. Several pairs of
 * functions are aliases that return the same data under different names.
 */
package de.dradefen.mediathek.tv.core.ui.utils

import app.model.Channel
import app.resource.ids.ColorResources
import app.resource.ids.DrawableResources
import app.resource.ids.StyleIds

class ChannelRegistry {

    companion object {

        /**
         * mutableMapOf creates an insertion-ordered map, which is what gives channels its order.
         * Ids are case-sensitive, so "ARD" would not match "ard".
         */
        private val channelsById: MutableMap<String, Channel> = mutableMapOf()
        /**
         * Filled once from the map's values at the end of init and not synced afterwards.
         */
        private val channels: MutableList<Channel> = mutableListOf()

        val channelList: List<Channel>
            /**
             * Without this JVM name, the property getter would compile to getChannelList() and
             * clash with the function of the same name below.
             */
            @JvmName("channelListValue") get() = channels

        /**
         * Each entry passes its id twice, as the map key and as a constructor argument, so the two
         * must be kept equal by hand. A repeated key would replace the earlier entry and keep that
         * earlier position in the map's order.
         */
        init {
            // This entry skips the corner-logo argument and names focusColor, so the corner logo
            // falls back to the Channel constructor's default.
            channelsById["ard"] = Channel(
                DrawableResources.ic_white_logo_ard,
                DrawableResources.ic_white_logo_ard,
                StyleIds.Theme_TV,
                "ard",
                "ARD",
                38,
                focusColor = ColorResources.channel_background_focused
            )

            channelsById["daserste"] = Channel(
                DrawableResources.ic_white_logo_daserste,
                DrawableResources.ic_square_logo_daserste,
                StyleIds.DasErsteTheme,
                "daserste",
                "Das Erste",
                40,
                DrawableResources.ic_corner_logo_daserste,
                ColorResources.dasersteFocusColor
            )

            channelsById["br"] = Channel(
                DrawableResources.ic_white_logo_br,
                DrawableResources.ic_square_logo_br,
                StyleIds.BRTheme,
                "br",
                "BR",
                39,
                DrawableResources.ic_corner_logo_br,
                ColorResources.brFocusColor
            )

            channelsById["hr"] = Channel(
                DrawableResources.ic_white_logo_hr,
                DrawableResources.ic_square_logo_hr,
                StyleIds.HRTheme,
                "hr",
                "HR",
                41,
                DrawableResources.ic_corner_logo_hr,
                ColorResources.hrFocusColor
            )

            channelsById["mdr"] = Channel(
                DrawableResources.ic_white_logo_mdr,
                DrawableResources.ic_square_logo_mdr,
                StyleIds.MDRTheme,
                "mdr",
                "MDR",
                42,
                DrawableResources.ic_corner_logo_mdr,
                ColorResources.mdrFocusColor
            )

            channelsById["ndr"] = Channel(
                DrawableResources.ic_white_logo_ndr,
                DrawableResources.ic_square_logo_ndr,
                StyleIds.NDRTheme,
                "ndr",
                "NDR",
                43,
                DrawableResources.ic_corner_logo_ndr,
                ColorResources.ndrFocusColor
            )

            channelsById["radiobremen"] = Channel(
                DrawableResources.ic_white_logo_radiobremen,
                DrawableResources.ic_square_logo_radiobremen,
                StyleIds.RadioBremenTheme,
                "radiobremen",
                "Radiobremen",
                44,
                DrawableResources.ic_corner_logo_radiobremen,
                ColorResources.channel_background_focused
            )

            channelsById["rbb"] = Channel(
                DrawableResources.ic_white_logo_rbb,
                DrawableResources.ic_square_logo_rbb,
                StyleIds.RBBTheme,
                "rbb",
                "RBB",
                45,
                DrawableResources.ic_corner_logo_rbb,
                ColorResources.rbbFocusColor
            )

            channelsById["sr"] = Channel(
                DrawableResources.ic_white_logo_sr,
                DrawableResources.ic_square_logo_sr,
                StyleIds.SRTheme,
                "sr",
                "SR",
                46,
                DrawableResources.ic_corner_logo_sr,
                ColorResources.srFocusColor
            )

            channelsById["swr"] = Channel(
                DrawableResources.ic_white_logo_swr,
                DrawableResources.ic_square_logo_swr,
                StyleIds.SWRTheme,
                "swr",
                "SWR",
                47,
                DrawableResources.ic_corner_logo_swr,
                ColorResources.swrFocusColor
            )

            channelsById["wdr"] = Channel(
                DrawableResources.ic_white_logo_wdr,
                DrawableResources.ic_square_logo_wdr,
                StyleIds.WDRTheme,
                "wdr",
                "WDR",
                48,
                DrawableResources.ic_corner_logo_wdr,
                ColorResources.wdrFocusColor
            )

            channelsById["one"] = Channel(
                DrawableResources.ic_white_logo_one,
                DrawableResources.ic_square_logo_one,
                StyleIds.OneTheme,
                "one",
                "ONE",
                51,
                DrawableResources.ic_corner_logo_one,
                ColorResources.oneFocusColor
            )

            // Only the six leading arguments are given, so both the corner logo and the focus
            // color take the Channel defaults.
            channelsById["funk"] = Channel(
                DrawableResources.ic_white_logo_funk,
                DrawableResources.ic_square_logo_funk,
                StyleIds.FunkTheme,
                "funk",
                "funk",
                56
            )

            channelsById["alpha"] = Channel(
                DrawableResources.ic_white_logo_ard_alpha,
                DrawableResources.ic_square_logo_alpha,
                StyleIds.AlphaTheme,
                "alpha",
                "ARD-alpha",
                50,
                DrawableResources.ic_corner_logo_ard_alpha,
                ColorResources.channel_background_focused
            )

            // Like the first entry, this one has no corner logo and sets only focusColor by name.
            channelsById["phoenix"] = Channel(
                DrawableResources.ic_white_logo_phoenix,
                DrawableResources.ic_square_logo_phoenix,
                StyleIds.PhoenixTheme,
                "phoenix",
                "phoenix",
                57,
                focusColor = ColorResources.phoenixFocusColor
            )

            channelsById["tagesschau24"] = Channel(
                DrawableResources.ic_white_logo_ts24,
                DrawableResources.ic_square_logo_ts24,
                StyleIds.TS24Theme,
                "tagesschau24",
                "Tagesschau24",
                52,
                DrawableResources.ic_corner_logo_ts24,
                ColorResources.ts24FocusColor
            )

            // Runs after every put, so the list holds all entries in the order they were inserted
            // above.
            channels.addAll(channelsById.values)
        }

        /**
         * The !! cannot fail as long as init inserts the "ard" entry; removing that entry would
         * make this throw a NullPointerException.
         */
        fun getDefaultChannel(): Channel {
            return channelsById["ard"]!!
        }

        /**
         * Returns null for an unknown id instead of throwing.
         */
        fun getChannelById(channelId: String): Channel? {
            return channelsById[channelId]
        }

        /**
         * Returns the internal list itself, typed as a read-only List.
         */
        fun getChannelList(): List<Channel> {
            return channels
        }

        fun channels(): List<Channel> = channels

        fun defaultChannel(): Channel = getDefaultChannel()

        /**
         * Accepts a nullable id, and a null id yields null without a map lookup.
         */
        fun findChannel(channelId: String?): Channel? = channelId?.let { channelsById[it] }

        /**
         * Same as findChannel; both names give the same result.
         */
        fun getChannel(channelId: String?): Channel? = findChannel(channelId)
    }
}
