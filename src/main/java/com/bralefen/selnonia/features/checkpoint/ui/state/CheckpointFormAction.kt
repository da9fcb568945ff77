package com.bralefen.selnonia.features.checkpoint.ui.state

sealed interface CheckpointFormAction {
    data class TitleChanged(val title: String) : CheckpointFormAction
    data class MomentChanged(val moment: String) : CheckpointFormAction
    data class TagsChanged(val tags: String) : CheckpointFormAction

    /** Leaving the form: stores it unless it is blank or read-only, then closes. */
    data object Save : CheckpointFormAction
    data object DeleteClicked : CheckpointFormAction
    data object DeleteConfirmed : CheckpointFormAction
    data object DeleteDismissed : CheckpointFormAction
}
