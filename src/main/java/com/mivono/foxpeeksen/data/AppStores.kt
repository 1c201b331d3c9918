package com.mivono.foxpeeksen.data

/** Supported translation languages, stored by code (never display labels). */
val translationLanguages: List<Pair<String, String>> = listOf(
    "zh-Hans" to "简体中文",
    "zh-Hant" to "繁體中文",
    "ja" to "日本語",
    "ko" to "한국어"
)

/** Restores a persisted language code, falling back to simplified Chinese. */
fun supportedTranslationLanguage(raw: String?): String =
    translationLanguages.firstOrNull { it.first == raw }?.first ?: "zh-Hans"
