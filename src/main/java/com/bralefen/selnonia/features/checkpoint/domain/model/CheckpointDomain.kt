package com.bralefen.selnonia.features.checkpoint.domain.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/** A checkpoint: a moment worth marking on the timeline; id 0 means not stored yet. */
@Serializable
data class CheckpointDomain(
    val id: Long = 0L,
    val title: String,
    val moment: String,
    val date: Instant,
    val tags: List<String> = emptyList(),
    val createdAt: Instant,
    val modifiedAt: Instant,
)
