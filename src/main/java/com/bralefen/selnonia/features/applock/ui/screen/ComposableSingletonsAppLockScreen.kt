/*
 * Holds reusable composable lambdas: two previews that render AppLockScreen with fixed sample
 * states and do-nothing event handlers, and two row-scoped labels that show localized text from
 * compose resources in theme colors and label typography. The members share no state. Each one
 * reads MaterialTheme or string resources, so it can only run inside a composition.
 */
package com.bralefen.selnonia.features.applock.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.bralefen.selnonia.features.applock.ui.state.AppLockScreenState
import com.bralefen.selnonia.features.applock.ui.state.LockError
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.applock_forgot_pin
import selnonia.composeapp.generated.resources.applock_use_biometric

object ComposableSingletonsAppLockScreen {
  /**
   * Sample state has three digits entered and player initial "R". onEvent drops every event, so
   * taps on the preview change nothing.
   */
  internal val lockScreenPreview: @Composable () -> Unit = {
    AppLockScreen(
      state = AppLockScreenState(enteredPin = "319", playerInitial = "R"),
      onEvent = { }
    )
  }

  /**
   * The RowScope receiver lets this lambda fill a row-scoped content slot. It is styled as
   * monospace labelMedium in the primary color.
   */
  internal val useBiometricLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(Res.string.applock_use_biometric),
      color = MaterialTheme.colorScheme.primary,
      style = MaterialTheme.typography.labelMedium.copy(fontFamily = FontFamily.Monospace)
    )
  }

  /**
   * Same shape as useBiometricLabel, but it keeps the default font family and uses the muted
   * onSurfaceVariant color.
   */
  internal val forgotPinLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(Res.string.applock_forgot_pin),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.labelMedium
    )
  }

  /**
   * Shows the AccessDenied error after three wrong attempts, leaving enteredPin at its default.
   */
  internal val accessDeniedPreview: @Composable () -> Unit = {
    AppLockScreen(
      state = AppLockScreenState(
        attemptCount = 3,
        error = LockError.AccessDenied,
        playerInitial = "R"
      ),
      onEvent = { }
    )
  }
}
