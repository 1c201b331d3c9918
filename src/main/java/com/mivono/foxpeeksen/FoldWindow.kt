/*
 * Turns a window size and an optional fold rectangle into a FoldChoice. split first widens a thin
 * fold, clamps it to the window and drops empty results. It then classifies the fold by aspect
 * ratio and requires at least 200dp on both sides. choose maps a Book split to a sidebar width
 * measured from the layout's start edge.
 */
package com.mivono.foxpeeksen

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 根据 half-opened 折痕的形状选择布局：竖直折痕（书本）分为两栏，
 * 水平折痕（laptop）上下堆叠；两侧空间不足时保持原布局。
 */
object FoldWindow {
	private val MinSidebar: Dp = 200.dp

	fun choose(
		width: Dp,
		height: Dp,
		fold: ContentFold?,
		ltr: Boolean = true,
	): FoldChoice = when (val split = split(width, height, fold)) {
		is Split.Book -> {
			// In RTL the width is measured from the fold's right edge to the right edge of the
			// window.
			val sidebar = if (ltr) {
				split.fold.left
			} else {
				width - split.fold.right
			}
			FoldChoice.Book(sidebar = sidebar, gap = split.fold.width)
		}
		is Split.Laptop -> FoldChoice.Stack
		null -> FoldChoice.Unchanged
	}

	private fun split(
		containerWidth: Dp,
		containerHeight: Dp,
		rawFold: ContentFold?,
	): Split? {
		val rawInsane = rawFold == null || containerWidth <= 0.dp || containerHeight <= 0.dp
		if (rawInsane) {
			return null
		}
		// Widening runs before clamping, so a strip widened past a window edge is cut back.
		val fold = rawFold.withVisibleGap()

		fun clampX(v: Dp): Dp =
			v.coerceIn(0.dp, containerWidth)
		fun clampY(v: Dp): Dp =
			v.coerceIn(0.dp, containerHeight)

		val left = clampX(fold.left)
		val top = clampY(fold.top)
		val right = clampX(fold.right)
		val bottom = clampY(fold.bottom)
		val clamped = ContentFold(left = left, top = top, right = right, bottom = bottom)
		
		val degenerate = clamped.width <= 0.dp
			|| clamped.height <= 0.dp
		if (degenerate) {
			return null
		}

		// The fold must be at least twice as long as it is wide; a squarish rectangle fits neither
		// case and yields null.
		val vFold = clamped.height >= clamped.width * 2F
		val hFold = clamped.width >= clamped.height * 2F

		if (vFold) {
			// Example: window 900, fold 438..462, so 438 on the left and 900-462=438 on the right,
			// both at least 200, giving Book.
			val sideOk = left >= MinSidebar && (containerWidth - right) >= MinSidebar
			if (!sideOk) {
				return null
			}
			return Split.Book(clamped)
		}

		if (hFold) {
			val topOk = top >= MinSidebar && (containerHeight - bottom) >= MinSidebar
			if (!topOk) {
				return null
			}
			return Split.Laptop(clamped)
		}

		return null
	}

	private sealed class Split {
		data class Book(val fold: ContentFold) : Split()
		data class Laptop(val fold: ContentFold) : Split()
	}
}
