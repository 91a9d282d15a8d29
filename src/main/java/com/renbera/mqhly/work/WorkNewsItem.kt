/*
 * Serializable so WorkNewsDetailActivity can receive it as an Intent extra.
 */
package com.renbera.mqhly.work

import java.io.Serializable

data class WorkNewsItem(
    var tag: String,
    val title: String,
    val detail: String,
    val content: String,
    val date: String,
    val imageUrl: String
) : Serializable
