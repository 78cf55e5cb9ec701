// Stand-in for the clip track library's modes (the app uses the clip mode only).
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    public enum ClipVideoMode { OPERATION, PREVIEW }

    public enum ClipMode { CLIP, SPLIT, CROP }
}
