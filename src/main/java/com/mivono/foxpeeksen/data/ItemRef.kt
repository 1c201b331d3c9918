/*
 * Pairs a CourseCategory with an id; data-class equality compares both fields.
 */
package com.mivono.foxpeeksen.data

data class ItemRef(val category: CourseCategory, val id: Int)
