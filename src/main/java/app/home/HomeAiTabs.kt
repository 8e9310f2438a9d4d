package app.home

import app.preload.packedDpSize

/** A preset card's packed DpSize: 140 by 200 dp. */
internal val CARD_SIZE = packedDpSize(140f, 200f)

/** Where a preset's media file lies on the content server (beside main.json). */
internal fun presetMediaUrl(fileName: String): String = "https://content.example/cdn/$fileName"
