package com.zaltabex.lutfilter.api

import java.io.Serializable

/**
 * A filter of the material server: zip is the URL of its LUT package, alias names its frame
 * picture, preview its thumbnail.
 */
data class FilterInfo(
    val id: Int,
    val name: String?,
    val zip: String?,
    val alias: String?,
    val preview: String?
) : Serializable
