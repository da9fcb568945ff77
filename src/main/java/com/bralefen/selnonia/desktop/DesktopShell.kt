/*
 * Wraps the shared App content in a desktop window shell that adds a trial-status banner above it
 * and, when app lock is enabled, hides it behind a privacy cover whenever the window is minimized
 * or unfocused. DesktopAppShell gets the billing service and lock manager from Koin, collects
 * their flows as lifecycle-aware state and passes the purchase state to TrialBanner. The cover and
 * padlock share the BACKDROP and ACCENT colors.
 */
package com.bralefen.selnonia.desktop

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.WindowState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralefen.selnonia.App
import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import org.koin.compose.koinInject

/**
 * Used both as the cover background and as the keyhole fill, so the keyhole looks cut through the
 * padlock body.
 */
private val BACKDROP = Color(0xFF0E0F1A)
private val ACCENT = Color(0xFF6CF0A8)

@Composable
fun DesktopAppShell(windowState: WindowState) {
  val purchaseService = koinInject<IBillingService>()
  val appLockManager = koinInject<AppLockManager>()
  // Seeds the collected state with the flow's current value, so the first composition already
  // picks the matching banner.
  val purchaseState by
    purchaseService.purchaseState.collectAsStateWithLifecycle(purchaseService.purchaseState.value)
  val lockEnabled by appLockManager.enabled.collectAsStateWithLifecycle()

  val isFocused = LocalWindowInfo.current.isWindowFocused
  // Example: lock enabled and another window focused gives isFocused false, so the cover shows;
  // with lock disabled the content is never covered, whatever the window state.
  val shouldObscure = lockEnabled && (windowState.isMinimized || !isFocused)

  Column(modifier = Modifier.fillMaxSize()) {
    TrialBanner(purchaseState)
    Box(modifier = Modifier.fillMaxSize()) {
      App()
      // Declared after App inside the same Box, so it is drawn on top and fills the same area.
      if (shouldObscure) LockedPrivacyCover()
    }
  }
}

@Composable
private fun TrialBanner(state: PurchaseState) {
  // Purchased and Loading return before the Surface, so no banner is composed and it takes no
  // height in the Column.
  val (message, background) =
    when (state) {
      is PurchaseState.Trial ->
        "Desktop purchases coming soon — buy on mobile before day 31." to Color(0xFF1E3A5F)
      PurchaseState.Expired ->
        "Trial ended — desktop is read-only. Buy on mobile to keep journaling." to
          Color(0xFF7A1F1F)
      // No banner once purchased or while the state is still loading
      PurchaseState.Purchased,
      PurchaseState.Loading -> return
    }
  // Full width with a colored Surface, so the banner spans the window above the content Box.
  Surface(modifier = Modifier.fillMaxWidth(), color = background) {
    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
      Text(
        text = message,
        modifier = Modifier.align(Alignment.Center),
        color = Color.White,
        style =
          MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
      )
    }
  }
}

@Composable
private fun LockedPrivacyCover() {
  // Full size with an opaque background, so none of the App content underneath shows through.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(BACKDROP),
    contentAlignment = Alignment.Center
  ) {
    // Pixel padlock drawn with Canvas primitives
    Column(
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      PixelPadlock()
      Text(
        text = "RETRO JOURNAL",
        color = ACCENT,
        fontFamily = FontFamily.Monospace,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
      )
    }
  }
}

@Composable
private fun PixelPadlock() {
  // The canvas has a fixed size of 72 dp, and every shape is placed as a fraction of its width and
  // height, so the drawing scales with that size.
  Canvas(modifier = Modifier.size(72.dp)) {
    val w = size.width
    val h = size.height
    // Stroke is 12% of the width; at 72 dp that gives an arc stroke of about 8.6 dp.
    val stroke = w * 0.12f

    // shackle arc
    drawArc(
      color = ACCENT,
      startAngle = 180f,
      sweepAngle = 180f,
      useCenter = false,
      topLeft = Offset(w * 0.28f, h * 0.12f),
      size = Size(w * 0.44f, h * 0.44f),
      style = Stroke(width = stroke, cap = StrokeCap.Square)
    )

    // body
    drawRect(
      color = ACCENT,
      topLeft = Offset(w * 0.2f, h * 0.42f),
      size = Size(w * 0.6f, h * 0.46f)
    )

    // keyhole, painted in the backdrop color
    drawCircle(
      color = BACKDROP,
      radius = w * 0.06f,
      center = Offset(w * 0.5f, h * 0.62f)
    )
  }
}
