package com.bralefen.selnonia.features.core.error.ui

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** Text for the UI that view models hold as a resource reference and screens resolve. */
sealed interface UiText {
    data class FromRes(val res: StringResource, val args: List<Any> = emptyList()) : UiText

    @Composable
    fun asString(): String = when (this) {
        is FromRes -> stringResource(res, *args.toTypedArray())
    }
}
