/*
 * Holds reusable composable lambdas for the sync screen. Each is stored as a val in an object, so
 * it is built once and the same instance is passed wherever it is used. Text labels look up their
 * localized string with stringResource each time they compose. The two back arrows show a literal
 * glyph instead. Label lambdas with a RowScope receiver go into slots that take row content, and
 * the others go into plain content slots. The three previews each build a SyncUiState and pass it
 * to SyncScreenContent with callbacks that do nothing.
 */
package com.bralefen.selnonia.features.sync.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import com.bralefen.selnonia.features.sync.ui.state.SyncUiState
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.action_cancel
import selnonia.composeapp.generated.resources.sync_connected_topbar
import selnonia.composeapp.generated.resources.sync_delete_account
import selnonia.composeapp.generated.resources.sync_delete_account_message
import selnonia.composeapp.generated.resources.sync_delete_account_title
import selnonia.composeapp.generated.resources.sync_email_label
import selnonia.composeapp.generated.resources.sync_give_feedback
import selnonia.composeapp.generated.resources.sync_logout
import selnonia.composeapp.generated.resources.sync_password_label
import selnonia.composeapp.generated.resources.sync_restore_purchase

object ComposableSingletons {

  object SyncScreenSingletons {

    /**
     * The arrow is a literal character, not a string resource, so it is not localized;
     * connectedBackArrow below is a separate lambda that shows the same text.
     */
    internal val loginBackArrow: @Composable() () -> Unit = @Composable {
      Text(text = "←")
    }

    internal val emailFieldLabel: @Composable() () -> Unit = @Composable {
      Text(text = stringResource(resource = Res.string.sync_email_label))
    }

    internal val passwordFieldLabel: @Composable() () -> Unit = @Composable {
      Text(text = stringResource(resource = Res.string.sync_password_label))
    }

    internal val connectedTopBarTitle: @Composable() () -> Unit = @Composable {
      Text(text = stringResource(resource = Res.string.sync_connected_topbar))
    }

    internal val connectedBackArrow: @Composable() () -> Unit = @Composable {
      Text(text = "←")
    }

    /**
     * The RowScope receiver lets this fit slots whose content runs inside a Row; the body itself
     * never uses the receiver.
     */
    internal val restorePurchaseLabel: @Composable() RowScope.() -> Unit = @Composable {
      Text(text = stringResource(resource = Res.string.sync_restore_purchase))
    }

    internal val logoutLabel: @Composable() RowScope.() -> Unit = @Composable {
      Text(text = stringResource(resource = Res.string.sync_logout))
    }

    internal val giveFeedbackLabel: @Composable() RowScope.() -> Unit = @Composable {
      Text(text = stringResource(resource = Res.string.sync_give_feedback))
    }

    internal val deleteAccountLabel: @Composable() RowScope.() -> Unit = @Composable {
      Text(text = stringResource(resource = Res.string.sync_delete_account))
    }

    internal val cancelLabel: @Composable() RowScope.() -> Unit = @Composable {
      Text(text = stringResource(resource = Res.string.action_cancel))
    }

    /**
     * The dialog title and message are plain lambdas with no RowScope receiver, unlike the action
     * labels above, so they fit slots that expect no receiver.
     */
    internal val deleteAccountDialogTitle: @Composable() () -> Unit = @Composable {
      Text(text = stringResource(resource = Res.string.sync_delete_account_title))
    }

    internal val deleteAccountDialogMessage: @Composable() () -> Unit = @Composable {
      Text(text = stringResource(resource = Res.string.sync_delete_account_message))
    }

    // Preview content with a signed-out state; all callbacks are no-ops.
    internal val signedOutPreview: @Composable() () -> Unit = @Composable {
      // Only isLoggedIn is set here; every other field keeps its SyncUiState default.
      val state = SyncUiState(isLoggedIn = false)
      // All arguments are positional and are matched to SyncScreenContent's parameters by order
      // alone: the state, then eleven lambdas, of which the eighth and ninth take two String
      // parameters.
      SyncScreenContent(
        state,
        {  },
        {  },
        {  },
        {  },
        {  },
        {  },
        {  },
        { _: String, _: String -> },
        { _: String, _: String -> },
        {  },
        {  },
      )
    }

    // Preview content for a signed-in user with an active purchase.
    internal val purchasedPreview: @Composable() () -> Unit = @Composable {
      // lastSyncResult is passed as finished display text, so the screen shows it exactly as given.
      val state = SyncUiState(
        isLoggedIn = true,
        email = "pixel.hero@example.com",
        lastSyncResult = "Successfully synced 2 hours ago",
        purchaseState = PurchaseState.Purchased,
      )
      // This uses the same positional argument layout as signedOutPreview, so any change to
      // SyncScreenContent's parameters must be made in all three previews.
      SyncScreenContent(
        state,
        {  },
        {  },
        {  },
        {  },
        {  },
        {  },
        {  },
        { _: String, _: String -> },
        { _: String, _: String -> },
        {  },
        {  },
      )
    }

    // Preview content for a signed-in user whose purchase has expired.
    internal val expiredPreview: @Composable() () -> Unit = @Composable {
      // The price arrives already formatted, and lastSyncResult keeps its default.
      val state = SyncUiState(
        isLoggedIn = true,
        email = "pixel.hero@example.com",
        purchaseState = PurchaseState.Expired,
        productPrice = "$5.99",
      )
      // Compared with purchasedPreview, this call passes an Expired purchase state and a product
      // price, and no sync result; the callbacks are the same empty lambdas.
      SyncScreenContent(
        state,
        {  },
        {  },
        {  },
        {  },
        {  },
        {  },
        {  },
        { _: String, _: String -> },
        { _: String, _: String -> },
        {  },
        {  },
      )
    }
  }
}
