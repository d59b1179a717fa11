/*
 * Stand-in for the image editor module (moduleimageeditor, an editor that isn't here): the screen of
 * /imageeditor/route/ACTIVITY_IMAGE_EDITOR shows the photo at "uri" and edits nothing.
 */
package com.aijianji.moduleimageeditor.activity

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

class ImageEditorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setImageURI(Uri.parse(intent.getStringExtra("uri"))) })
    }
}
