/*
 * Immutable event value carrying one string; two events are equal when their strings match.
 */
package com.example.module_hzd_host.bean

data class MyEvent(val zhishi: String)
