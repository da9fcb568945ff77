package com.bralefen.selnonia.features.entry.ui.state

/**
 * The entry form's fields ([tags] is one comma-separated text) and its flags. [isReadOnly] holds
 * while the trial has expired; [isDone] tells the screen to close.
 */
data class EntryFormState(
    val title: String = "",
    val body: String = "",
    val tags: String = "",
    val isEditing: Boolean = false,
    val isReadOnly: Boolean = false,
    val showDeleteConfirm: Boolean = false,
    val isDone: Boolean = false,
)
