/*
 * Unit tests of the layout choices. FoldWindow.choose maps a hinge inside a 1000×800dp window to
 * Book, Stack or Unchanged, and CourseWindow's width helpers return dp sizes for a given width.
 */
package com.mivono.foxpeeksen

import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FoldWindowTest {
    /**
     * Fixes the window at 1000×800dp and builds the fold from its left, top, right and bottom
     * edges in dp.
     */
    private fun choose(left: Int, top: Int, right: Int, bottom: Int, ltr: Boolean = true) =
        FoldWindow.choose(1000.dp, 800.dp, ContentFold(left.dp, top.dp, right.dp, bottom.dp), ltr)

    @Test
    fun foldShapeChoosesTheLayout() {
        // A full-height hinge from 388 to 412 gives Book(388dp, 24dp): in left-to-right the split
        // sits at the hinge's left edge, and the gap is its 24dp width.
        assertEquals(FoldChoice.Book(388.dp, 24.dp), choose(388, 0, 412, 800))
        // RTL: the sidebar runs from the hinge's right edge to the window edge.
        assertEquals(FoldChoice.Book(588.dp, 24.dp), choose(388, 0, 412, 800, ltr = false))
        // A full-width horizontal hinge stacks the panes.
        assertEquals(FoldChoice.Stack, choose(0, 388, 1000, 412))
        assertEquals(FoldChoice.Unchanged, FoldWindow.choose(1000.dp, 800.dp, null))
        // No fold, a fold that spans neither axis, a full-height hinge near the left edge, and a
        // full-width one low in the window all leave the layout unchanged.
        assertEquals(FoldChoice.Unchanged, choose(400, 300, 500, 380))
        assertEquals(FoldChoice.Unchanged, choose(150, 0, 174, 800))
        assertEquals(FoldChoice.Unchanged, choose(0, 600, 1000, 624))
        // A hairline hinge is widened to a 24dp gap around its centre.
        assertEquals(FoldChoice.Book(288.dp, 24.dp), choose(300, 0, 300, 800))
    }

    @Test
    fun courseWindowSizes() {
        // 720 is the first width that counts as wide.
        assertFalse(CourseWindow.isWide(719))
        assertTrue(CourseWindow.isWide(720))
        // The rail is 280 below a width of 1100 and 320 from 1100 up.
        assertEquals(280, CourseWindow.railDp(1099))
        assertEquals(320, CourseWindow.railDp(1100))
        // The list width reaches 380 at 1000, is held at 420 for a width of 2000, and drops to 160
        // at 300.
        assertEquals(380, CourseWindow.listDp(1000))
        assertEquals(420, CourseWindow.listDp(2000))
        assertEquals(160, CourseWindow.listDp(300))
    }
}
