package com.mivono.foxpeeksen.ui

import androidx.compose.runtime.Composable

// STUB: to be written.
@Composable
fun WritingPractice(onClose: () -> Unit) {}
