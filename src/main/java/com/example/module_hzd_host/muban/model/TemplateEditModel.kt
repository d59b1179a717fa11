/*
 * Fetches the template categories on the IO dispatcher inside the owner's lifecycle scope, so the
 * request is cancelled when that owner is destroyed. The parsed list or the error code is then set
 * on the main thread. All instances share one OkHttpClient.
 */
package com.example.module_hzd_host.muban.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvato.lib_base.constant.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** The template categories from the template server; loadRequestError is 0 when a load failed. */
class TemplateEditModel : BaseViewModel2() {
    val templateCategoryData = MutableLiveData<List<TemplateCategory>?>()
    val loadRequestError = MutableLiveData<Int?>()

    fun getTemplateCategoryData(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            val categories = withContext(Dispatchers.IO) {
                // Any failure becomes null here: a network error, a non-2xx status caught by
                // check, a missing body or bad JSON.
                runCatching {
                    client.newCall(Request.Builder().url(AppConfig.TEMPLATE_CATEGORY_URL).build()).execute().use {
                        check(it.isSuccessful) { "HTTP " + it.code }
                        Gson().fromJson<List<TemplateCategory>>(it.body!!.string(),
                            object : TypeToken<List<TemplateCategory>>() {}.type)
                    }
                }.getOrNull()
            }
            // A body of JSON null also ends up as the error, while an empty array is delivered as
            // an empty list.
            if (categories != null) templateCategoryData.value = categories else loadRequestError.value = 0
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}

data class TemplateCategory(val id: Int, val name: String, val templates: List<TemplateItem>)

data class TemplateItem(val name: String, val desc: String)
