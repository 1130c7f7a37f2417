/*
 * Holds a share request as public, mutable fields and turns them into an Android Bundle for the
 * VerifyRequest contract. Callers can assign the fields directly or chain the setters, since each
 * setter returns the same instance. toBundle is the only method here that reads the fields: it
 * makes one entry for each non-empty string and each non-null Integer, and StringDecoder produces
 * each key at call time. getVersion and getPackageName return fixed values that do not depend on
 * the fields.
 */
package app.share.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.sdk.core.common.StringDecoder;

public class ShareParams extends VerifyRequest{
    public String title;
    public String description;
    public String shareText;
    public String thumbUrl;
    public String appId;
    public String pageUrl;
    public String linkUrl;
    public String category;
    public String mode;
    public String requestId;
    public String videoUrl;
    /**
     * flags, count and priority are boxed so that null can mean unset. toBundle writes them only
     * when they are non-null, so a value of zero is still sent.
     */
    public Integer flags;
    public String subtitle;
    public String packageName;
    public Integer count;
    public String appName;
    public String tag;
    public String imageUrl;
    public String shareLink;
    public Integer priority;
    public String shareDesc;

    /**
     * Writes the same field as setShareIdWithPlatform, so whichever of the two runs last decides
     * the requestId entry in the Bundle.
     */
    public ShareParams setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    @Override
    public int getVersion() {
        // Returns the same fixed value for every instance, whatever the fields hold.
        return 67262581;
    }

    public ShareParams setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    public ShareParams setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if(!Strings.isNullOrEmpty(this.imageUrl)) {
            bundle.putString(StringDecoder.decode(""), this.imageUrl);
        }

        if(!Strings.isNullOrEmpty(this.videoUrl)) {
            bundle.putString(StringDecoder.decode(""), this.videoUrl);
        }

        // Integer fields only get a null check, so count = 0 is put as 0 rather than skipped. The
        // check also keeps a null from reaching the unboxing in putInt.
        if(this.count != null) {
            bundle.putInt(StringDecoder.decode(""), this.count);
        }

        if(!Strings.isNullOrEmpty(this.appId)) {
            bundle.putString(StringDecoder.decode(""), this.appId);
        }

        if(!Strings.isNullOrEmpty(this.appName)) {
            bundle.putString(StringDecoder.decode(""), this.appName);
        }

        if(!Strings.isNullOrEmpty(this.shareLink)) {
            bundle.putString(StringDecoder.decode(""), this.shareLink);
        }

        if(!Strings.isNullOrEmpty(this.shareDesc)) {
            bundle.putString(StringDecoder.decode(""), this.shareDesc);
        }

        if(!Strings.isNullOrEmpty(this.thumbUrl)) {
            bundle.putString(StringDecoder.decode(""), this.thumbUrl);
        }

        if(this.priority != null) {
            bundle.putInt(StringDecoder.decode(""), this.priority);
        }

        if(this.flags != null) {
            bundle.putInt(StringDecoder.decode(""), this.flags);
        }

        if(!Strings.isNullOrEmpty(this.linkUrl)) {
            bundle.putString(StringDecoder.decode(""), this.linkUrl);
        }

        if(!Strings.isNullOrEmpty(this.packageName)) {
            bundle.putString(StringDecoder.decode(""), this.packageName);
        }

        if(!Strings.isNullOrEmpty(this.subtitle)) {
            bundle.putString(StringDecoder.decode(""), this.subtitle);
        }

        if(!Strings.isNullOrEmpty(this.shareText)) {
            bundle.putString(StringDecoder.decode(""), this.shareText);
        }

        if(!Strings.isNullOrEmpty(this.mode)) {
            bundle.putString(StringDecoder.decode(""), this.mode);
        }

        // requestId can come from either setRequestId or setShareIdWithPlatform; both end up under
        // this one key.
        if(!Strings.isNullOrEmpty(this.requestId)) {
            bundle.putString(StringDecoder.decode(""), this.requestId);
        }

        if(!Strings.isNullOrEmpty(this.title)) {
            bundle.putString(StringDecoder.decode(""), this.title);
        }

        if(!Strings.isNullOrEmpty(this.tag)) {
            bundle.putString(StringDecoder.decode(""), this.tag);
        }

        if(!Strings.isNullOrEmpty(this.description)) {
            bundle.putString(StringDecoder.decode(""), this.description);
        }

        if(!Strings.isNullOrEmpty(this.pageUrl)) {
            bundle.putString(StringDecoder.decode(""), this.pageUrl);
        }

        if(!Strings.isNullOrEmpty(this.category)) {
            bundle.putString(StringDecoder.decode(""), this.category);
        }

        return bundle;
    }

    public ShareParams setShareLink(String shareLink) {
        this.shareLink = shareLink;
        return this;
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode("");
    }

    public ShareParams setCategory(String category) {
        this.category = category;
        return this;
    }

    public ShareParams setShareText(String shareText) {
        this.shareText = shareText;
        return this;
    }

    public ShareParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareParams setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Stores the profile in appName, so it reaches the Bundle under the appName key and replaces
     * any app name assigned to the field directly.
     */
    public ShareParams setProfile(String profile) {
        this.appName = profile;
        return this;
    }

    /**
     * Has the same effect as setRequestId: the id is stored in requestId and sent under that key.
     */
    public ShareParams setShareIdWithPlatform(String shareId) {
        this.requestId = shareId;
        return this;
    }
}
