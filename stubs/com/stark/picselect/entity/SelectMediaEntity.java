// Stand-in for the maker's SDK picker entry: one picture or video of the device's MediaStore.
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private final String path;
    private final String uri;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String path, String uri, long duration) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** The content:// Uri of the MediaStore row. */
    public String getUri() {
        return uri;
    }

    /** Length in ms (0 for pictures). */
    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
