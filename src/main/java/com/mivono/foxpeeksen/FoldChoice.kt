/*
 * Layout outcome of fold analysis: Book carries the sidebar width and the fold gap, Stack hides
 * the sidebar, and Unchanged defers to the caller's usual wide check.
 */
package com.mivono.foxpeeksen

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class FoldChoice {
	data class Book(val sidebar: Dp, val gap: Dp) : FoldChoice() {
		/**
		 * columnWidth returns this sum, so the column spans the fold strip as well.
		 */
		val pane: Dp get() = sidebar + gap
	}
	data object Stack : FoldChoice()
	data object Unchanged : FoldChoice()

	fun showsSidebar(normallyWide: Boolean): Boolean = when (this) {
		is Book -> true
		Stack -> false
		Unchanged -> normallyWide
	}

	fun columnWidth(fallback: Dp): Dp = when (this) {
		is Book -> pane
		else -> fallback
	}

	fun columnGap(): Dp = when (this) {
		is Book -> gap
		else -> 0.dp
	}
}
