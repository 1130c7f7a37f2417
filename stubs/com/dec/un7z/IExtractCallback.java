package com.dec.un7z;

/**
 * Stand-in for the un7zip library's progress callback; the app passes none.
 */
public interface IExtractCallback {
}
