/*
 * Puts the pose gallery into a ComposeView from the activity's data-binding layout. initView
 * builds the content from ZhishiPaddingContent with this activity, then calls it with 8dp padding.
 * PaiZhaoScreen draws one cell and runs onClick when that cell is tapped.
 */
package com.example.module_hzd_host.zhishi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityMoreZhishiBinding
import com.example.module_hzd_host.takephoto.CamearsFragmentKt
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.viewModel.BaseViewModel

/** The pose gallery: a grid of poses (name, picture); a tap opens the camera with that pose. */
class MoreZhiShiActivity : BaseMvvmActivity<ActivityMoreZhishiBinding, BaseViewModel>() {
    /** The camera's own pose list, so that a pose picked here is one the camera knows. */
    val zishilist = CamearsFragmentKt.zishilist

    override fun initLayout(): Int = R.layout.activity_more_zhishi

    /**
     * 0 tells BaseMvvmActivity to leave the BaseViewModel out of the binding.
     */
    override fun initBR(): Int = 0

    override fun initView() {
        val content = ZhishiPaddingContent(this)
        binding.composeview.setContent { content(PaddingValues(8.dp)) }
    }

    /** One pose: its picture, with its name at the picture's bottom end. */
    @Composable
    fun PaiZhaoScreen(image: Int, name: String, onClick: () -> Unit) {
        // padding comes before clickable, so the 4dp ring around the cell stays outside the tap
        // area and the ripple.
        ConstraintLayout(Modifier.padding(4.dp).clickable(onClick = onClick)) {
            val (img, text) = createRefs()
            // Full width with FillWidth scaling makes the picture's height follow its aspect
            // ratio. name also serves as the picture's content description.
            Image(painterResource(image), name, Modifier.fillMaxWidth().constrainAs(img) {},
                contentScale = ContentScale.FillWidth)
            // The background is applied before the padding, so the black backing with 0x99 alpha,
            // about 60% opaque, also covers the 6dp around the text.
            BasicText(name, Modifier.constrainAs(text, PaiZhaoImgConstraint(img))
                .background(Color(0x99000000)).padding(6.dp), style = TextStyle(color = Color.White))
        }
    }
}
