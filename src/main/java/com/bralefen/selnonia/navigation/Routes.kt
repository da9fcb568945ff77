package com.bralefen.selnonia.navigation

import kotlinx.serialization.Serializable

@Serializable
data object Onboarding

@Serializable
data object Timeline

@Serializable
data object Settings

@Serializable
data object Stats

@Serializable
data object Sync

@Serializable
data class NewEntry(val isFirstSave: Boolean = false)

@Serializable
data class EditEntry(val entryId: Long)

@Serializable
data class EntryDetail(val entryId: Long)

@Serializable
data object NewCheckpoint

@Serializable
data class EditCheckpoint(val checkpointId: Long)

@Serializable
data class CheckpointDetail(val checkpointId: Long)
