/*
 * Stand-in for the mosaic editor module (module_fw_image_edit, which isn't here): the screen of
 * /module_fw_image_edit/router/MosaicActivity shows the photo at "src_path" and edits nothing.
 */
package com.example.module_hzd_host.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

class MosaicActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply {
            setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("src_path")))
        })
    }
}
