/*
 * Callback for a loaded filter list that stores the first entry on the activity and renders it.
 * Empty lists, failures and start events are ignored, so the current filter stays as it was.
 */
package com.zaltabex.lutfilter.activity

import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.lutfilter.api.FilterInfo

/** Applies the first loaded filter, if any. */
class FirstFilterCallback internal constructor(
    private val activity: LutCameraFilterActivity
) : BaseCallBackListener<List<FilterInfo>> {

    override fun onSuccess(data: List<FilterInfo>) {
        if (data.isEmpty()) {
            return
        }
        activity.filterInfo = data[0]
        activity.renderFilter()
    }

    override fun onFailed(error: String?) {}

    override fun onHandlerStart() {}
}
