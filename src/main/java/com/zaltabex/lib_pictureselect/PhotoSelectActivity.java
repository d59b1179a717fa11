/*
 * Invisible screen started by PhotoSelectorBuilder, which first parks the listener in the static
 * sPendingListener. onCreate sends an ACTION_GET_CONTENT request for the chosen mode;
 * onActivityResult gathers one or many uris, finishes at once, checks the count against the min
 * and max extras, copies every item into cache/pictureselect and passes the list to the listener.
 * The listener is cleared as soon as any result arrives, so it runs at most once, and a cancelled,
 * out-of-range or failed pick never reaches it.
 */
package com.zaltabex.lib_pictureselect;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * An invisible screen between the caller and the system picker: it asks the picker, copies each
 * chosen item into the cache so that it has a readable path, and hands the list to the listener.
 */
public class PhotoSelectActivity extends Activity {
    static final String EXTRA_MODE = "mode";
    static final String EXTRA_MAX = "maxCount";
    static final String EXTRA_MIN = "minCount";
    private static final int REQUEST_PICK = 1;

    static OnSelectResultListener<List<SelectMediaEntity>> sPendingListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the picker is already open, so it is not launched a second time.
        if (savedInstanceState != null) {
            return;
        }
        // The mode extra must be present and non-null, because mimeType is read from it on the
        // next line.
        PhotoConfig.Mode mode = (PhotoConfig.Mode) getIntent().getSerializableExtra(EXTRA_MODE);
        // Multiple choice is offered only when more than one item may be picked; e.g. maxCount 1
        // gives a single-choice picker.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mode.mimeType)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        if (mode == PhotoConfig.Mode.ALL) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OnSelectResultListener<List<SelectMediaEntity>> listener = sPendingListener;
        // Cleared before any check, so a later pick can't reach this listener again.
        sPendingListener = null;
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            // Items come either in ClipData or as the single data uri; ClipData is used when
            // present.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        int min = getIntent().getIntExtra(EXTRA_MIN, 1);
        // Finishing first means every path below, including the failures, closes this screen.
        finish();
        // Cancelled or nothing chosen: return silently.
        if (uris.isEmpty()) {
            return;
        }
        // E.g. with min 2 and max 5, three items pass; one or six items show the range toast and
        // the pick is dropped.
        if (uris.size() < min || uris.size() > max) {
            Toast.makeText(this, "请选择" + min + "到" + max + "个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        List<SelectMediaEntity> result = new ArrayList<>();
        // Copies run on the main thread; one failed copy drops the whole pick, and the listener is
        // not called.
        try {
            for (Uri uri : uris) {
                String path = copyToCache(uri).getAbsolutePath();
                // The cache copy's path is given as both path and targetPath.
                result.add(new SelectMediaEntity(uri, path, path));
            }
        } catch (IOException e) {
            Toast.makeText(this, "读取文件失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            listener.onResult(result);
        }
    }

    private File copyToCache(Uri uri) throws IOException {
        File dir = new File(getCacheDir(), "pictureselect");
        dir.mkdirs();
        String name = uri.getLastPathSegment();
        // The nanoTime prefix keeps names apart when two items share a last segment; new
        // File(name).getName() keeps only the part after the last slash, e.g. "a/b.jpg" gives
        // "b.jpg".
        File file = new File(dir, System.nanoTime() + "_" + (name == null ? "media" : new File(name).getName()));
        InputStream in = getContentResolver().openInputStream(uri);
        // A null stream or a false result from writeFileFromIS both count as a failed copy.
        if (in == null || !FileIOUtils.writeFileFromIS(file, in)) {
            throw new IOException("Can't copy " + uri);
        }
        return file;
    }
}
