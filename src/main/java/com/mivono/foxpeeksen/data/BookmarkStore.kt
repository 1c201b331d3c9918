/*
 * Saves bookmarks as a JSON array string in their own SharedPreferences file and exposes them as a
 * snapshot list that Compose can observe. The list is filled once at construction. After that,
 * toggle changes the list and save rewrites the whole array, so the stored order always matches
 * the list order.
 */
package com.mivono.foxpeeksen.data

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.json.JSONArray
import org.json.JSONObject

class BookmarkStore(context: Context) {
    private val prefs = context.getSharedPreferences("fox_peeks_bookmarks", Context.MODE_PRIVATE)
    val items: SnapshotStateList<Bookmark> = mutableStateListOf()

    init {
        // With nothing stored yet, the list stays empty.
        prefs.getString(KEY, null)?.let { load(it) }
    }

    private fun load(raw: String) {
        val array = JSONArray(raw)
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            // Entries whose category key matches no enum entry are skipped rather than failing the
            // whole load.
            val category = CourseCategory.fromKey(obj.getString("category")) ?: continue
            items += Bookmark(
                category = category,
                itemId = obj.getInt("itemId"),
                displayName = obj.getString("displayName"),
                createdAt = obj.getLong("createdAt")
            )
        }
    }

    fun isBookmarked(category: CourseCategory, itemId: Int): Boolean =
        items.any { it.category == category && it.itemId == itemId }

    fun toggle(category: CourseCategory, itemId: Int, displayName: String) {
        // Category plus itemId identifies a bookmark; displayName plays no part, so toggling an
        // existing item removes it even if its name has changed.
        val index = items.indexOfFirst { it.category == category && it.itemId == itemId }
        if (index >= 0) {
            items.removeAt(index)
        } else {
            // New bookmarks go to the front, stamped with the current wall-clock time, so they
            // appear before older ones.
            items.add(0, Bookmark(category, itemId, displayName, System.currentTimeMillis()))
        }
        save()
    }

    private fun save() {
        val array = JSONArray()
        items.forEach {
            array.put(
                JSONObject().put("category", it.category.key).put("itemId", it.itemId)
                    .put("displayName", it.displayName).put("createdAt", it.createdAt)
            )
        }
        prefs.edit().putString(KEY, array.toString()).apply()
    }

    private companion object {
        const val KEY = "items"
    }
}
