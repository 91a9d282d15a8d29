/*
 * Carries one comic's display data. @Parcelize lets it travel as an intent extra, which tests pass
 * under "comic_data" to the detail page.
 */
package com.renbera.mqhly.homepage.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeItemDataBean(
    val imageUrl: String,
    val title: String,
    val episode: String,
    val author: String,
    val tags: List<String>,
    val rating: Double,
    val collectionCount: String,
    val readCount: String,
    val updateStatus: String,
    val updateSchedule: String,
    val latestEpisode: String,
    val description: String
) : Parcelable
