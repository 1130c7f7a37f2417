/*
 * Supplies a fixed set of device-description values to consumers of the DeviceInfo contract,
 * through one shared INSTANCE. Most getters read a string resource from the passed Context and
 * return it after a Kotlin not-null check. A few return decoded constants or plain numbers
 * instead. Each method first rejects a null Context with Intrinsics.checkNotNullParameter, so
 * callers must pass a Context even to getters that never read it. The three URL getters at the end
 * hold no values of their own and forward to three of the decoded-constant getters, so changing
 * those getters changes the URLs too.
 */
package app2.ui.widget.BatteryAdapter;

import app.sdk.core.common.StringDecoder;

import android.content.Context;

import com.velvoro.fengpansqaorcts.R;

import kotlin.jvm.internal.Intrinsics;

import contracts.DeviceInfo;

public final class ErrorReporter
    implements DeviceInfo {
  /**
   * The class has no fields, so this one instance is all any caller needs.
   */
  public static final ErrorReporter INSTANCE = new ErrorReporter();

  @Override
  public String getManufacturer(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    // Resolved against the Context's current resources, so the text follows the active
    // configuration, such as locale, when the resource has alternates.
    String str = context.getString(R.string.zt);
    // Checks the result of getString, so a null fails here with an exception instead of being
    // handed on to callers.
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getModel(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.n8);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getBrand(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z2);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getProduct(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    // Not resource-backed: the value comes from the decoder, and getUrl returns this same value.
    return StringDecoder.decode("");
  }

  @Override
  public int getSdkInt(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    // A fixed number, not read from the device or the Context.
    return 1;
  }

  @Override
  public String getSerial(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a00);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getDevice(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.zx);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getHardware(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    // Also comes from the decoder; getAgreementUrl forwards here, so both return the same text.
    return StringDecoder.decode("");
  }

  @Override
  public String getBoard(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z0);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getFingerprint(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a01);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getTags(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a02);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getUser(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    // Returned straight from getString, without the not-null check that the other resource getters
    // apply.
    return context.getString(R.string.b_);
  }

  @Override
  public String getTimestamp(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z3);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getSecurityPatch(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.ng);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public int getType(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    // Returns a resource ID from another library's R class, not the text it names, so callers get
    // an int and must resolve it themselves.
    return me.jessyan.autosize.R.string.app_name;
  }

  @Override
  public String getCodename(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    // Also comes from the decoder; getPathSegment forwards here.
    return StringDecoder.decode("");
  }

  @Override
  public int getIncremental(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    // Also a resource ID, here the launcher icon mipmap, rather than a value read from the device.
    return R.mipmap.ic_launcher;
  }

  @Override
  public String getDescription(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.mn);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getBuildId(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a1);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getVersion(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z4);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  // The three addresses the callers ask for by their own names are the hidden (non-resource) texts
  // above, in their order.
  @Override
  public String getUrl(Context context) {
    return getProduct(context);
  }

  @Override
  public String getAgreementUrl(Context context) {
    return getHardware(context);
  }

  @Override
  public String getPathSegment(Context context) {
    return getCodename(context);
  }
}
