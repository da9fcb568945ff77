package com.bralefen.selnonia.features.entry.domain.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/** A journal entry; id 0 means not stored yet. */
@Serializable
data class EntryDomain(
    val id: Long = 0L,
    val title: String,
    val content: String,
    val date: Instant,
    val tags: List<String> = emptyList(),
    val createdAt: Instant,
    val modifiedAt: Instant,
)
