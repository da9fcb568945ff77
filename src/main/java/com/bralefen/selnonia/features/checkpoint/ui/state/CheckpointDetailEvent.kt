/*
 * Events the checkpoint detail screen sends; its one event dismisses the error.
 */
package com.bralefen.selnonia.features.checkpoint.ui.state

sealed interface CheckpointDetailEvent {
    data object ErrorDismissed : CheckpointDetailEvent
}
