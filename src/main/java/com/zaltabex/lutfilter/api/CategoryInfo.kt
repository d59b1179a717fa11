package com.zaltabex.lutfilter.api

/** A category of the filter material. */
data class CategoryInfo(val id: Int, val name: String)
