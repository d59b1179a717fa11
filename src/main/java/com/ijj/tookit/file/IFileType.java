/*
 * Each constant carries the suffix appended to created file names.
 */
package com.ijj.tookit.file;

/** The kinds of file IFileUtils creates, by suffix. */
public enum IFileType {
    PNG(".png");

    public final String suffix;

    IFileType(String suffix) {
        this.suffix = suffix;
    }
}
