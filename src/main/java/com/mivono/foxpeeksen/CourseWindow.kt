/*
 * Sizing rules for a split layout: the rail width steps with the window width, and the list width
 * is derived from the content width.
 */
package com.mivono.foxpeeksen

/** 分栏尺寸：宽屏阈值、侧栏宽度与列表宽度。 */
object CourseWindow {
	const val WIDE_DP = 720

	fun railDp(widthDp: Int): Int = if (widthDp >= 1100) 320 else 280

	fun listDp(contentDp: Int): Int {
		val detailMin = 240
		val minList = 160
		// For 1000dp content this gives 380, capped at 760; for 300dp it gives 160, never below
		// that floor.
		val preferred = (contentDp * 0.38f).toInt().coerceIn(minList, 420)
		return preferred.coerceAtMost((contentDp - detailMin).coerceAtLeast(minList))
	}

	fun isWide(widthDp: Int): Boolean = widthDp >= WIDE_DP
}
