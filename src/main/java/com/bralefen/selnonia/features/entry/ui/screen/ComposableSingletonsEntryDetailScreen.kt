/*
 * Defines three composable lambdas as top-level values, so every caller gets the same instance: a
 * title text taken from string resources, a back arrow and a pencil icon. Both icons are 18 dp.
 * The arrow uses onSurface and the pencil uses primary, both read from the current MaterialTheme
 * each time a lambda runs.
 */
package com.bralefen.selnonia.features.entry.ui.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.ui.components.PixelBackArrow
import com.bralefen.selnonia.ui.components.PixelPencil
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.entry_detail_title

internal val entryDetailTitleLambda: @Composable () -> Unit =
    { Text(text = stringResource(Res.string.entry_detail_title), style = MaterialTheme.typography.titleMedium) }

internal val pixelBackArrowLambda: @Composable () -> Unit =
    { PixelBackArrow(color = MaterialTheme.colorScheme.onSurface, size = 18.dp) }

internal val pixelPencilLambda: @Composable () -> Unit =
    { PixelPencil(color = MaterialTheme.colorScheme.primary, size = 18.dp) }
