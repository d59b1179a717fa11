/*
 * Holds the app's fixed name and package id and the server addresses; each URL is built once from
 * SERVER_BASE_URL when the object first loads, so changing the port property later has no effect.
 */
package com.torvato.lib_base.constant

/** The app's settings. */
object AppConfig {
    const val APP_NAME = "CCD相机"
    const val APPLICATION_ID = "com.zaltabex.lutfilter"

    /**
     * Where the app's servers answer: the stand-in server (stubs/) on this machine, at port 18090
     * unless the system property app.server.port names another.
     */
    @JvmField
    val SERVER_BASE_URL = "http://localhost:" + System.getProperty("app.server.port", "18090")

    /** The filter material server of the camera. */
    @JvmField
    val MATERIAL_URL = "$SERVER_BASE_URL/material"

    /**
     * Unlike the other URLs, this one already carries a query string.
     */
    @JvmField
    val USER_SERVICE_URL = "$SERVER_BASE_URL/service?source=app"

    @JvmField
    val TEMPLATE_CATEGORY_URL = "$SERVER_BASE_URL/template/categories"

    @JvmField
    val FEEDBACK_URL = "$SERVER_BASE_URL/feedback"
}
