/*
 * Ten classes carry only the Dagger @Module annotation and have no members. Being abstract, none
 * of them can be instantiated, so any object AppComponent needs has to be built in
 * DaggerAppComponent rather than declared here.
 */
package de.briritra.avp.ard.tv.di

import dagger.Module

// The modules that AppComponent lists. DaggerAppComponent is written by hand and wires the tree's own
// module classes itself, so these hold no bindings.

@Module
abstract class AssistantBuilder

@Module
abstract class TvPlayerActivityBuilder

@Module
abstract class TvSearchActivityBuilder

@Module
abstract class TvHomeCarouselFragmentBuilder

@Module
abstract class TvGenreFragmentBuilder

@Module
abstract class TvLiveFragmentBuilder

@Module
abstract class LegacyUpdateFragmentBuilder

@Module
abstract class NetworkModule

@Module
abstract class BaseApiServiceModule

@Module
abstract class BaseRepositoryModule
