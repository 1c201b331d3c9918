package com.mivono.foxpeeksen.ui

import androidx.compose.runtime.Composable
import com.mivono.foxpeeksen.data.AppSettings
import com.mivono.foxpeeksen.data.CourseCategory

// STUB: to be written.
@Composable
fun Onboarding(settings: AppSettings) {}

@Composable
fun CategoryHome(onCategory: (CourseCategory) -> Unit) {}

@Composable
fun Sidebar(
    selected: CourseCategory?,
    selectedDest: String,
    onCategory: (CourseCategory) -> Unit,
    onSearch: () -> Unit,
    onBookmarks: () -> Unit,
    onSettings: () -> Unit,
) {}

@Composable
fun SettingsPage(settings: AppSettings) {}
