/*
 * One bookshelf entry: an id, the shown name and the cover given to Glide.
 */
package com.renbera.mqhly.wiki

data class BookItem(val id: String, val name: String, val cover: String)
