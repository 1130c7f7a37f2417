package app.sdk.config2;

import android.text.TextUtils;

public abstract class PermissionGuide
{
    public String permissionName;

    /**
     * Null or empty names throw IllegalArgumentException, so getPermissionName never returns an
     * empty name.
     */
    public PermissionGuide(String permissionName)
    {
        if (TextUtils.isEmpty(permissionName)) {
            throw new IllegalArgumentException("权限引导 权限名错误");
        }
        this.permissionName = permissionName;
    }

    public String getPermissionName()
    {
        return permissionName;
    }
    /**
     * Null unless a subclass overrides it.
     */
    public String getPermissionGroup()
    {
        return null;
    }
    /**
     * Name of the action the guide asks the user to take; null unless a subclass overrides it.
     */
    public String getActionName()
    {
        return null;
    }
    public abstract GuideEvent getEvent();

    public abstract CharSequence getTitle();
    public abstract CharSequence getDescription();
    public abstract CharSequence getButtonText();
}
