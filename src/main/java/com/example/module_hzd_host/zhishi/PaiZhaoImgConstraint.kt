/*
 * Pins a composable's end and bottom edges to img's, placing it in img's bottom-end corner.
 */
package com.example.module_hzd_host.zhishi

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PaiZhaoImgConstraint(private val img:ConstrainedLayoutReference):(ConstrainScope)->Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(img.end)
        scope.bottom.linkTo(img.bottom)
    }
}
