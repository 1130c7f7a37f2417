// Stand-in for the outside permission-guide SDK's default guide screen (com.tbu.lib.permission,
// not served by any registry): GuideSpec names it as the guide when none is registered for a
// permission. It adds nothing to the project's GuideActivity.
package com.tbu.lib.permission.ui;

import app.sdk.config2.GuideActivity;

public class PermissionGuideActivity extends GuideActivity {
}
