package com.bralefen.selnonia.features.sync.domain.model

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.entry.domain.model.EntryDomain

/** Entries and checkpoints moving between the local journal and the account's tables. */
data class JournalChanges(
    val entries: List<EntryDomain>,
    val checkpoints: List<CheckpointDomain>,
)
