/*
 * These Activity extensions set up a PhotoSelectorBuilder for photos, videos or both (PHOTO, VIDEO
 * or ALL mode). Each mode comes in a single or a multi variant. Single variants fix both min and
 * max count at 1 and pass only the first entry to the listener. Multi variants pass the caller's
 * bounds and the whole list. Every variant ignores an empty result, so the listener runs only when
 * at least one item came back. The JvmName keeps the Java-facing class name as ExtensionKt.
 */
@file:JvmName("ExtensionKt")

package com.torvato.module_home.fragment.extension

import android.app.Activity
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity

/**
 * Reading medias[0] only happens after the isNotEmpty check, and any entries after the first are
 * not passed on.
 */
fun Activity.selectSinglePhoto(listener: (SelectMediaEntity) -> Unit) {
     PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.PHOTO)
        .maxCount(1)
        .minCount(1)
        .listener { medias ->
            if (medias.isNotEmpty()) {
                listener.invoke(medias[0])
            }
        }
}

/**
 * maxCount and minCount go to the builder as given, and the listener receives the selected list as
 * is.
 */
fun Activity.selectMultiPhoto(maxCount: Int,minCount:Int,listener: (List<SelectMediaEntity>) -> Unit) {
     PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.PHOTO)
        .maxCount(maxCount)
        .minCount(minCount)
        .listener { medias ->
            if (medias.isNotEmpty()) {
                listener.invoke(medias)
            }
        }
}

/**
 * Same flow as selectSinglePhoto, with VIDEO mode.
 */
fun Activity.selectSingleVideo(listener: (SelectMediaEntity) -> Unit) {
     PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.VIDEO)
        .maxCount(1)
        .minCount(1)
        .listener { medias ->
            if (medias.isNotEmpty()) {
                listener.invoke(medias[0])
            }
        }
}

fun Activity.selectMultiVideo(maxCount: Int,minCount:Int,listener: (List<SelectMediaEntity>) -> Unit) {
     PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.VIDEO)
        .maxCount(maxCount)
        .minCount(minCount)
        .listener { medias ->
            if (medias.isNotEmpty()) {
                listener.invoke(medias)
            }
        }
}

/**
 * ALL mode lets one item of either type be picked.
 */
fun Activity.selectSingleMedia(listener: (SelectMediaEntity) -> Unit) {
     PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.ALL)
        .maxCount(1)
        .minCount(1)
        .listener { medias ->
            if (medias.isNotEmpty()) {
                listener.invoke(medias[0])
            }
        }
}

fun Activity.selectMultiMedia(maxCount: Int,minCount:Int,listener: (List<SelectMediaEntity>) -> Unit) {
     PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.ALL)
        .maxCount(maxCount)
        .minCount(minCount)
        .listener { medias ->
            if (medias.isNotEmpty()) {
                listener.invoke(medias)
            }
        }
}
