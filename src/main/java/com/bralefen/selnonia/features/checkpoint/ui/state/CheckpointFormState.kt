package com.bralefen.selnonia.features.checkpoint.ui.state

/**
 * The checkpoint form's fields ([tags] is one comma-separated text) and its flags. [isReadOnly]
 * holds while the trial has expired; [isDone] tells the screen to close, [isSaved] that it stored.
 */
data class CheckpointFormState(
    val title: String = "",
    val moment: String = "",
    val tags: String = "",
    val isEditing: Boolean = false,
    val isReadOnly: Boolean = false,
    val showDeleteConfirm: Boolean = false,
    val isDone: Boolean = false,
    val isSaved: Boolean = false,
)
