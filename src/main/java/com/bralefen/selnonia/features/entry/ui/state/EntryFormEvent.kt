package com.bralefen.selnonia.features.entry.ui.state

sealed interface EntryFormEvent {
    data class TitleChanged(val title: String) : EntryFormEvent
    data class BodyChanged(val body: String) : EntryFormEvent
    data class TagsChanged(val tags: String) : EntryFormEvent

    /** Leaving the form: stores it unless it is blank or read-only, then closes. */
    data object Save : EntryFormEvent
    data object DeleteClicked : EntryFormEvent
    data object DeleteConfirmed : EntryFormEvent
    data object DeleteDismissed : EntryFormEvent
}
