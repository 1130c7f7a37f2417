/*
 * Mutable request builder. Its fluent setters store optional strings and integers, and toBundle
 * copies only the values that are present into a new Bundle, which build or toAction then wraps as
 * a logging action. Each setter returns this, so calls can be chained. Since the bundle is read
 * once when the action is built, every value must be set before build is called.
 */
package app.share.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.sdk.core.common.StringDecoder;

public class VerifyRequestBuilder extends VerifyRequest {
    /**
     * Every field starts null, and toBundle treats null as absent; for the string fields a
     * zero-length value also counts as absent.
     */
    public String appId;
    public String appKey;
    public String authCode;
    public String channel;
    public String carrier;
    public String extra;
    public String packageName;
    public String phone;
    public Integer retryCount;
    public Integer timeout;
    public String title;
    public String url;

    /**
     * Setters only assign and return this; nothing in this class checks phone, timeout or retry
     * values.
     */
    public VerifyRequestBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public VerifyRequestBuilder setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public VerifyRequestBuilder setAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }

    public VerifyRequestBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public VerifyRequestBuilder setCarrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public VerifyRequestBuilder setTimeout(Integer timeout) {
        this.timeout = timeout;
        return this;
    }

    public VerifyRequestBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public VerifyRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public VerifyRequestBuilder setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    @Override
    public int getVersion() {
    // Fixed version that BundleAction hands to the logger together with the bundle.
    return 67240565;
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode("");
    }

    @Override
    public Bundle toBundle() {
        // Each call makes a new Bundle, so repeated calls share no state and each reflects the
        // fields as they are at that moment.
        Bundle bundle = new Bundle();
        String appKeyValue = this.appKey;
        // Strings.isNullOrEmpty skips both null and zero-length strings, so a phone set to either
        // adds no entry at all.
        if (!Strings.isNullOrEmpty(appKeyValue)) {
            bundle.putString(StringDecoder.decode(""), appKeyValue);
        }
        String packageNameValue = this.packageName;
        if (!Strings.isNullOrEmpty(packageNameValue)) {
            bundle.putString(StringDecoder.decode(""), packageNameValue);
        }
        String channelValue = this.channel;
        if (!Strings.isNullOrEmpty(channelValue)) {
            bundle.putString(StringDecoder.decode(""), channelValue);
        }
        String phoneValue = this.phone;
        if (!Strings.isNullOrEmpty(phoneValue)) {
            bundle.putString(StringDecoder.decode(""), phoneValue);
        }
        String authCodeValue = this.authCode;
        if (!Strings.isNullOrEmpty(authCodeValue)) {
            bundle.putString(StringDecoder.decode(""), authCodeValue);
        }
        String appIdValue = this.appId;
        if (!Strings.isNullOrEmpty(appIdValue)) {
            bundle.putString(StringDecoder.decode(""), appIdValue);
        }
        String extraValue = this.extra;
        if (!Strings.isNullOrEmpty(extraValue)) {
            bundle.putString(StringDecoder.decode(""), extraValue);
        }
        String carrierValue = this.carrier;
        if (!Strings.isNullOrEmpty(carrierValue)) {
            bundle.putString(StringDecoder.decode(""), carrierValue);
        }
        String titleValue = this.title;
        if (!Strings.isNullOrEmpty(titleValue)) {
            bundle.putString(StringDecoder.decode(""), titleValue);
        }
        String urlValue = this.url;
        if (!Strings.isNullOrEmpty(urlValue)) {
            bundle.putString(StringDecoder.decode(""), urlValue);
        }
        // The integer fields are checked only for null, so a retry count of 0 or -1 is still
        // written; putInt unboxes the Integer.
        Integer retryCountValue = this.retryCount;
        if (retryCountValue != null) {
            bundle.putInt(StringDecoder.decode(""), retryCountValue);
        }
        Integer timeoutValue = this.timeout;
        if (timeoutValue != null) {
            bundle.putInt(StringDecoder.decode(""), timeoutValue);
        }
        return bundle;
    }

    /**
     * Alias of setAuthCode that writes the same authCode field, so whichever of the two is called
     * last wins.
     */
    public VerifyRequestBuilder withAuthToken(String authCode) {
        return setAuthCode(authCode);
    }

    /**
     * Stores the value in the extra field, which toBundle writes like any other optional string.
     */
    public VerifyRequestBuilder setValidationResult(String extra) {
        this.extra = extra;
        return this;
    }
}
