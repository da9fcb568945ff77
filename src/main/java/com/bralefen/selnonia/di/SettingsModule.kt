package com.bralefen.selnonia.di

import org.koin.dsl.module

/** Settings reads the shared managers directly, so it registers nothing of its own. */
val settingsModule = module { }
