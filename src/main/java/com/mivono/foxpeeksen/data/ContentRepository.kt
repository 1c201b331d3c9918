package com.mivono.foxpeeksen.data

import android.database.Cursor

/** Wraps the query for a LIKE match, escaping wildcards with '!'. */
fun likePattern(query: String): String {
    // '!' is escaped first so the escapes added next aren't doubled: "5%_a" becomes "%5!%!_a%".
    // The query needs ESCAPE '!'.
    val escaped = query
        .replace("!", "!!")
        .replace("%", "!%")
        .replace("_", "!_")
    return "%$escaped%"
}

internal fun Cursor.toMap(): Map<String, String?> =
    (0 until columnCount).associate { index ->
        getColumnName(index) to if (isNull(index)) null else getString(index)
    }

internal fun Map<String, String?>.text(column: String): String = getValue(column) ?: ""

internal fun Map<String, String?>.textOrNull(column: String): String? = get(column)

/**
 * A null or non-numeric value throws NumberFormatException.
 */
internal fun Map<String, String?>.int(column: String): Int = text(column).toInt()
