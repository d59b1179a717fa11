/*
 * Stand-in for the cut-out library's screen (lib_koutu, a matting engine that isn't here): it shows
 * the photo at "path" and cuts nothing out.
 */
package com.dongchuangli.lib_koutu.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

class PhotoHandleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply {
            setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("path")))
        })
    }
}
