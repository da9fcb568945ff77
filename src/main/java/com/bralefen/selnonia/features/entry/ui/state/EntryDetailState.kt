package com.bralefen.selnonia.features.entry.ui.state

import com.bralefen.selnonia.features.entry.domain.model.EntryDomain

/** isLoading starts true, so a missing entry is only reported once the lookup has run. */
data class EntryDetailState(
    val entry: EntryDomain? = null,
    val isLoading: Boolean = true,
)
