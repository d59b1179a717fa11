package com.zaltabex.libbasecoreui.utils;

import androidx.core.content.FileProvider;

/**
 * The app's FileProvider (authority packageName + ".fileProvider", paths in xml/basefilepaths),
 * which hands files to other apps as content uris.
 */
public class BaseConfigFileProvider extends FileProvider {
}
