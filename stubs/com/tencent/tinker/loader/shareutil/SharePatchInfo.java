// Stand-in for the hot-patch library's (Tinker, outside code not served on Maven Central) record of the installed
// patch; the app's patch reporter only passes it on, so it has no members here.
package com.tencent.tinker.loader.shareutil;

public class SharePatchInfo {
}
