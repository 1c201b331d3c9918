/*
 * Records freehand drawing into the shared snapshot list, where each drag becomes one stroke made
 * of pointer positions.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class WritingPracticeDragHandler(private val strokes: SnapshotStateList<List<Offset>>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each move replaces the last stroke with a longer copy, so the snapshot list sees a
        // change; moves are ignored when no stroke exists.
        detectDragGestures(
            onDragStart = { offset -> strokes.add(listOf(offset)) },
            onDrag = { change, _ ->
                val current = strokes.lastOrNull() ?: return@detectDragGestures
                strokes[strokes.lastIndex] = current + change.position
            },
        )
    }
}
