/*
 * Shows a full-screen drawing overlay. The strokes live in a remembered snapshot list that is
 * shared with WritingPracticeDragHandler, which pointerInput runs. The canvas redraws whenever
 * that list changes, and the clear button's enabled state follows whether the list is empty. Clear
 * empties the list, while closing is left entirely to onClose.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.foxpeeksen.R
import com.mivono.pebble.PebbleTopBar

/**
 * The writing overlay: dragging draws strokes. The opaque surface covers and blocks the layout
 * under it; clear is enabled while there are strokes.
 */
@Composable
fun WritingPractice(onClose: () -> Unit) {
    // Each stroke is a list of points. A snapshot list means both the handler's changes and
    // clear() trigger a redraw and recomposition.
    val strokes = remember { mutableStateListOf<List<Offset>>() }
    // Remembering the handler keeps one instance, holding this same list, across recompositions.
    val handler = remember { WritingPracticeDragHandler(strokes) }
    val ink = MaterialTheme.colorScheme.onSurface
    Surface(Modifier.fillMaxSize()) {
        Column {
            PebbleTopBar(stringResource(R.string.practice)) {
                IconButton(
                    onClick = { strokes.clear() },
                    enabled = strokes.isNotEmpty(),
                    content = DetailPageParts.clearIcon,
                )
                IconButton(onClick = onClose) { Icon(Icons.Outlined.Close, stringResource(R.string.close)) }
            }
            // The key is Unit, so recomposition never restarts the gesture handling.
            Canvas(Modifier.fillMaxSize().pointerInput(Unit, handler)) {
                // Polygon mode joins each stroke's consecutive points with segments 6dp wide and
                // round caps, in the theme's onSurface colour.
                strokes.forEach { drawPoints(it, PointMode.Polygon, ink, 6.dp.toPx(), StrokeCap.Round) }
            }
        }
    }
}
