// Stand-in for the maker's SDK download failure cause: why a Downloader task failed.
package com.stark.downloader;

public enum FailCause {
    /** The URL could not be fetched: no connection, or the server answered an error. */
    NETWORK,
    /** The file could not be written. */
    STORAGE
}
