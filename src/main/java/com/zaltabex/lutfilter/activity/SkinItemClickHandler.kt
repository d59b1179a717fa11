package com.zaltabex.lutfilter.activity

import android.content.Intent
import android.view.View
import com.zaltabex.lutfilter.eitity.SkinEntity

// Returns the chosen skin's material name to the calling activity and closes the store.
internal class SkinItemClickHandler(private val activity: FilterStoreActivity) : (View, SkinEntity, Int) -> Unit {
    override fun invoke(view: View, item: SkinEntity, position: Int) {
        // Reuses the launching intent, so its original extras are returned along with the skin.
        val intent: Intent = activity.intent
        intent.putExtra("skin", item.materialName)
        activity.setResult(10001, intent)
        // Must follow setResult, or the caller gets no result.
        activity.finish()
    }
}
