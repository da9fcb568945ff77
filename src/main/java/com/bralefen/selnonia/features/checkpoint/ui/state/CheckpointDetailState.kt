package com.bralefen.selnonia.features.checkpoint.ui.state

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.core.error.ui.UiText

/** isLoading starts true, so a missing checkpoint is only reported once the lookup has run. */
data class CheckpointDetailState(
    val checkpoint: CheckpointDomain? = null,
    val isLoading: Boolean = true,
    val error: UiText? = null,
)
