/*
 * Holds the checkpoint form screen's button labels, delete-dialog parts, field labels, back icon
 * and preview as object properties, so each lambda is created once. Labels call stringResource
 * when composed, so they show the current locale's text. The RowScope lambdas fit row-based button
 * content slots, while the plain ones fit title, text, icon and label slots.
 */
package com.bralefen.selnonia.features.checkpoint.ui.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bralefen.selnonia.features.checkpoint.ui.state.CheckpointFormState
import com.bralefen.selnonia.ui.components.PixelBackArrow
import com.bralefen.selnonia.ui.components.PixelTrash

import org.jetbrains.compose.resources.stringResource

import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.checkpoint_form_delete_message
import selnonia.composeapp.generated.resources.checkpoint_form_delete_title
import selnonia.composeapp.generated.resources.checkpoint_form_moment_label
import selnonia.composeapp.generated.resources.checkpoint_form_title_label
import selnonia.composeapp.generated.resources.common_cancel
import selnonia.composeapp.generated.resources.common_delete
import selnonia.composeapp.generated.resources.form_tags_label

// Composable lambdas shared by the checkpoint form screen.
internal object ComposableSingletonsCheckpointFormScreen {

    /**
     * Shows only the shared delete string, while deleteButtonContent below pairs the same text
     * with a trash icon.
     */
    val deleteButtonLabel: @Composable RowScope.() -> Unit =
        { Text(text = stringResource(Res.string.common_delete)) }

    val cancelButtonLabel: @Composable RowScope.() -> Unit =
        { Text(text = stringResource(Res.string.common_cancel)) }

    /**
     * Uses titleMedium so the dialog heading stands apart from the plain message text.
     */
    val deleteDialogTitle: @Composable () -> Unit =
        {
            Text(
                text = stringResource(Res.string.checkpoint_form_delete_title),
                style = MaterialTheme.typography.titleMedium,
            )
        }

    val deleteDialogMessage: @Composable () -> Unit =
        {
            Text(text = stringResource(Res.string.checkpoint_form_delete_message))
        }

    /**
     * Same icon, color and 18 dp size as the detail screen's back icon, but kept as its own value
     * here.
     */
    val backIcon: @Composable () -> Unit =
        { PixelBackArrow(color = MaterialTheme.colorScheme.onSurface, size = 18.dp) }

    val titleFieldLabel: @Composable () -> Unit =
        { Text(text = stringResource(Res.string.checkpoint_form_title_label)) }

    val momentFieldLabel: @Composable () -> Unit =
        { Text(text = stringResource(Res.string.checkpoint_form_moment_label)) }

    val tagsFieldLabel: @Composable () -> Unit =
        { Text(text = stringResource(Res.string.form_tags_label)) }

    /**
     * The inner Row centers the icon vertically against the text.
     */
    val deleteButtonContent: @Composable RowScope.() -> Unit =
        {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Drawn in the theme's error color, which matches a destructive action.
                PixelTrash(color = MaterialTheme.colorScheme.error, size = 14.dp)
                // Leaves an 8 dp gap between the 14 dp icon and the label.
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(Res.string.common_delete),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }

    /**
     * Fills all three fields with sample text and passes no-op callbacks; tags is one
     * comma-separated string, not a list.
     */
    val preview: @Composable () -> Unit = {
        CheckpointFormScreen(
            state = CheckpointFormState(title = "Reached level 5", moment = "Pixel Adventurer unlocked!", tags = "milestone, win"),
            onAction = {},
            onBack = {},
        )
    }

}
