package com.zaltabex.libbasecoreui.listener

/** The answer of an asynchronous request: onHandlerStart first, then onSuccess or onFailed. */
interface BaseCallBackListener<T> {
    fun onSuccess(data: T)

    fun onFailed(error: String?)

    fun onHandlerStart()
}
