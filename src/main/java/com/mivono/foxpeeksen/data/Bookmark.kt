/*
 * One saved course item, identified by category plus itemId.
 */
package com.mivono.foxpeeksen.data

data class Bookmark(
    val category: CourseCategory,
    val itemId: Int,
    val displayName: String,
    val createdAt: Long
)
