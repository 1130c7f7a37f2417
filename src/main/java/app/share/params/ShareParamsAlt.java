/*
 * Carries another share request layout as public, mutable fields and converts it into an Android
 * Bundle for the VerifyRequest contract. Each setter returns this, so a chain such as
 * setTitle(...).setMode(...) configures one instance; the fields without setters must be assigned
 * directly. toBundle reads each field once and skips the empty ones, and StringDecoder supplies
 * each key as it is put. getVersion and getPackageName report fixed values that do not depend on
 * the fields.
 */
package app.share.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.sdk.core.common.StringDecoder;

public class ShareParamsAlt extends VerifyRequest{
    public String title;
    /**
     * timeout, errorLevel, retryCount, requestCode and sampleRate have no setters and must be
     * assigned directly. Because they are Integer, null marks them unset.
     */
    public Integer timeout;
    public String pageUrl;
    public String category;
    public Integer errorLevel;
    public String label;
    public String appName;
    public String appId;
    public String shareUrl;
    public String thumbUrl;
    public String linkUrl;
    public Integer retryCount;
    public String mode;
    public String shareText;
    public String hashtag;
    public Integer requestCode;
    public Integer sampleRate;
    public String subtitle;
    public String packageName;
    public String extra;

    /**
     * Calling a setter again replaces the earlier value, and passing null clears the field so that
     * toBundle leaves it out.
     */
    public ShareParamsAlt setHashtag(String hashtag) {
        this.hashtag = hashtag;
        return this;
    }

    public ShareParamsAlt setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public ShareParamsAlt setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    @Override
    public int getVersion() {
        // Fixed value returned for every instance; it differs from the value ShareParams returns.
        return 67244405;
    }

    public ShareParamsAlt setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public ShareParamsAlt setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    public ShareParamsAlt setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (!Strings.isNullOrEmpty(this.shareText)) {
            bundle.putString(StringDecoder.decode(""), this.shareText);
        }

        if (!Strings.isNullOrEmpty(this.mode)) {
            bundle.putString(StringDecoder.decode(""), this.mode);
        }

        if (!Strings.isNullOrEmpty(this.title)) {
            bundle.putString(StringDecoder.decode(""), this.title);
        }

        if (!Strings.isNullOrEmpty(this.category)) {
            bundle.putString(StringDecoder.decode(""), this.category);
        }

        // The null check guards the unboxing in putInt; without it, a null Integer would throw a
        // NullPointerException.
        if (this.requestCode != null) {
            bundle.putInt(StringDecoder.decode(""), this.requestCode);
        }

        if (this.timeout != null) {
            bundle.putInt(StringDecoder.decode(""), this.timeout);
        }

        if (!Strings.isNullOrEmpty(this.pageUrl)) {
            bundle.putString(StringDecoder.decode(""), this.pageUrl);
        }

        if (this.errorLevel != null) {
            bundle.putInt(StringDecoder.decode(""), this.errorLevel);
        }

        if (!Strings.isNullOrEmpty(this.subtitle)) {
            bundle.putString(StringDecoder.decode(""), this.subtitle);
        }

        if (!Strings.isNullOrEmpty(this.linkUrl)) {
            bundle.putString(StringDecoder.decode(""), this.linkUrl);
        }

        // This is the request's packageName field, which is unrelated to what getPackageName
        // returns.
        if (!Strings.isNullOrEmpty(this.packageName)) {
            bundle.putString(StringDecoder.decode(""), this.packageName);
        }

        if (!Strings.isNullOrEmpty(this.hashtag)) {
            bundle.putString(StringDecoder.decode(""), this.hashtag);
        }

        if (!Strings.isNullOrEmpty(this.shareUrl)) {
            bundle.putString(StringDecoder.decode(""), this.shareUrl);
        }

        if (!Strings.isNullOrEmpty(this.thumbUrl)) {
            bundle.putString(StringDecoder.decode(""), this.thumbUrl);
        }

        if (this.retryCount != null) {
            bundle.putInt(StringDecoder.decode(""), this.retryCount);
        }

        if (this.sampleRate != null) {
            bundle.putInt(StringDecoder.decode(""), this.sampleRate);
        }

        if (!Strings.isNullOrEmpty(this.appName)) {
            bundle.putString(StringDecoder.decode(""), this.appName);
        }

        if (!Strings.isNullOrEmpty(this.appId)) {
            bundle.putString(StringDecoder.decode(""), this.appId);
        }

        if (!Strings.isNullOrEmpty(this.label)) {
            bundle.putString(StringDecoder.decode(""), this.label);
        }

        // extra is written last and, like the other strings, is dropped when it is null or empty.
        if (!Strings.isNullOrEmpty(this.extra)) {
            bundle.putString(StringDecoder.decode(""), this.extra);
        }

        return bundle;
    }

    public ShareParamsAlt setCategory(String category) {
        this.category = category;
        return this;
    }

    public ShareParamsAlt setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode("");
    }

    public ShareParamsAlt setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareParamsAlt setShareText(String shareText) {
        this.shareText = shareText;
        return this;
    }
}
