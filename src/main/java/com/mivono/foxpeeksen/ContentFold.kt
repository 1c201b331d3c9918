/*
 * Holds a fold rectangle in window-content dp and can widen a thin fold strip so the gap between
 * two panes stays visible.
 */
package com.mivono.foxpeeksen

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** 窗口内容坐标系里的折痕矩形；宽/高由 left-top 与 right-bottom 决定。 */
data class ContentFold(
	val left: Dp,
	val top: Dp,
	val right: Dp,
	val bottom: Dp,
) {
	val width: Dp get() = right - left
	val height: Dp get() = bottom - top

	/**
	 * 竖直折痕若宽度不足 [gap]，保留折痕中心向左右扩展到 [gap]；
	 * 水平折痕若高度不足 [gap]，同理向上下扩展。其余矩形原样返回。
	 */
	fun withVisibleGap(gap: Dp = 24.dp): ContentFold {
		// Example: a 0dp-wide, 800dp-tall fold at x=400 with a 24dp gap becomes left 388, right
		// 412; a zero-area rectangle matches neither branch and is returned as is.
		val vertical = height > width && width < gap && height > 0.dp
		if (vertical) {
			val center = (left + right) / 2f
			val half = gap / 2f
			return copy(left = center - half, right = center + half)
		}

		val horizontal = width > height && height < gap && width > 0.dp
		if (horizontal) {
			val center = (top + bottom) / 2f
			val half = gap / 2f
			return copy(top = center - half, bottom = center + half)
		}

		return this
	}
}
