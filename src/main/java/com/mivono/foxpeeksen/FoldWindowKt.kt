/*
 * Connects Jetpack WindowManager to Compose. rememberHalfOpenedFold collects the activity's window
 * layout info with lifecycle awareness and keeps the first half-opened folding feature.
 * rememberFoldChoice converts that feature's pixel bounds and the container's pixel size to dp
 * with the current density, then passes them and the layout direction to FoldWindow.choose.
 */
@file:JvmName("FoldWindowKt")

package com.mivono.foxpeeksen

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo

@Composable
fun rememberHalfOpenedFold(): FoldingFeature? {
	val context = LocalContext.current
	// Without an Activity in the context chain there is no layout info to track, so no fold is
	// reported.
	val activity = context.findActivity() ?: return null
	val layout by WindowInfoTracker
		.getOrCreate(activity)
		.windowLayoutInfo(activity)
		.collectAsStateWithLifecycle(initialValue = WindowLayoutInfo(emptyList()))
	return layout.displayFeatures
		.filterIsInstance<FoldingFeature>()
		.firstOrNull { it.state == FoldingFeature.State.HALF_OPENED }
}

@Composable
fun rememberFoldChoice(): FoldChoice {
	val fold = rememberHalfOpenedFold()
	val density = LocalDensity.current
	val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
	val windowInfo = LocalWindowInfo.current
	// Both the container size and the fold bounds are in pixels, so they share the same density
	// conversion below.
	val width = windowInfo.containerSize.width
	val height = windowInfo.containerSize.height
	return with(density) {
		FoldWindow.choose(
			width = width.toDp(),
			height = height.toDp(),
			fold = fold?.let {
				ContentFold(
					left = it.bounds.left.toDp(),
					top = it.bounds.top.toDp(),
					right = it.bounds.right.toDp(),
					bottom = it.bounds.bottom.toDp(),
				)
			},
			ltr = isLtr,
		)
	}
}

/**
 * Unwraps ContextWrapper layers until it reaches an Activity; returns null if the chain ends in
 * any other context.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
	is Activity -> this
	is ContextWrapper -> baseContext.findActivity()
	else -> null
}
