package com.aijianji.moduleimageeditor.activity

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/** The image editor (/imageeditor/route/ACTIVITY_IMAGE_EDITOR): shows the photo at "uri". */
class ImageEditorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setImageURI(Uri.parse(intent.getStringExtra("uri"))) })
    }
}
