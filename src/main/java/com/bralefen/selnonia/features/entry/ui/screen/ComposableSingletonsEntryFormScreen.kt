/*
 * Defines composable lambdas for the entry form screen as top-level values, so each use passes the
 * same instance. They cover button labels, delete-confirmation texts, a field label and
 * placeholder, a tip, a delete label with a trash icon, and a preview. Colors and typography are
 * read from MaterialTheme each time a lambda runs. The RowScope lambdas fit button content slots,
 * and the AnimatedVisibilityScope lambda fits AnimatedVisibility content.
 */
package com.bralefen.selnonia.features.entry.ui.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.features.entry.ui.state.EntryFormState
import com.bralefen.selnonia.ui.components.PixelBackArrow
import com.bralefen.selnonia.ui.components.PixelTrash
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.common_cancel
import selnonia.composeapp.generated.resources.common_delete
import selnonia.composeapp.generated.resources.entry_form_delete_message
import selnonia.composeapp.generated.resources.entry_form_delete_title
import selnonia.composeapp.generated.resources.entry_form_tip
import selnonia.composeapp.generated.resources.entry_form_title_label
import selnonia.composeapp.generated.resources.entry_form_title_placeholder_first
import selnonia.composeapp.generated.resources.form_tags_label

/**
 * The RowScope receiver matches a Material3 button content slot; this label shares the
 * common_delete string with the outlined label further down.
 */
internal val deleteButtonLabelLambda: @Composable RowScope.() -> Unit =
    { Text(text = stringResource(Res.string.common_delete)) }

internal val cancelButtonLabelLambda: @Composable RowScope.() -> Unit =
    { Text(text = stringResource(Res.string.common_cancel)) }

/**
 * Takes no parameters, so the text comes only from string resources; it pairs with the message
 * lambda below.
 */
internal val deleteTitleLambda: @Composable () -> Unit =
    { Text(text = stringResource(Res.string.entry_form_delete_title), style = MaterialTheme.typography.titleMedium) }

internal val deleteMessageLambda: @Composable () -> Unit =
    { Text(text = stringResource(Res.string.entry_form_delete_message)) }

internal val backArrowLambda: @Composable () -> Unit =
    { PixelBackArrow(color = MaterialTheme.colorScheme.onSurface, size = 18.dp) }

/**
 * Draws the placeholder at half the alpha of onSurfaceVariant, so an opaque color at alpha 1.0
 * becomes 0.5 and the placeholder looks fainter than typed text.
 */
internal val titlePlaceholderLambda: @Composable () -> Unit =
    { Text(text = stringResource(Res.string.entry_form_title_placeholder_first), color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)) }

internal val titleLabelLambda: @Composable () -> Unit =
    { Text(text = stringResource(Res.string.entry_form_title_label)) }

/**
 * The 4 dp spacer sits inside the column, so the gap above the tip appears and disappears together
 * with the tip text.
 */
internal val tipColumnLambda: @Composable AnimatedVisibilityScope.() -> Unit =
    {
        Column {
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(Res.string.entry_form_tip),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

internal val tagsLabelLambda: @Composable () -> Unit =
    { Text(text = stringResource(Res.string.form_tags_label)) }

/**
 * A nested Row centres the 14 dp error-colored trash icon vertically against the labelLarge text,
 * with 8 dp of space between them.
 */
internal val deleteOutlinedButtonLabelLambda: @Composable RowScope.() -> Unit =
    {
        Row(verticalAlignment = Alignment.CenterVertically) {
            PixelTrash(color = MaterialTheme.colorScheme.error, size = 14.dp)
            Spacer(Modifier.width(8.dp))
            Text(text = stringResource(Res.string.common_delete), style = MaterialTheme.typography.labelLarge)
        }
    }

/**
 * Builds a fixed EntryFormState with a sample title, body and comma-separated tags, and passes
 * no-op callbacks with isFirstSave set to false.
 */
internal val entryFormPreviewLambda: @Composable () -> Unit =
    {
        val state = EntryFormState(
            title = "First save",
            body = "Today I shipped the supabase migration",
            tags = "work, win",
        )
        EntryFormScreen(state = state, onEvent = {}, onBack = {}, isFirstSave = false)
    }
