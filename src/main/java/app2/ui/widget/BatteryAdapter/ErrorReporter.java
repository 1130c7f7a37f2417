package app2.ui.widget.BatteryAdapter;

import app.sdk.core.common.StringDecoder;

import android.content.Context;

import com.velvoro.fengpansqaorcts.R;

import kotlin.jvm.internal.Intrinsics;

import contracts.DeviceInfo;

public final class ErrorReporter
    implements DeviceInfo {
  public static final ErrorReporter INSTANCE = new ErrorReporter();

  @Override
  public String getTitle(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.zt);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getMessage(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.n8);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getSubtitle(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z2);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getKey(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    return StringDecoder.decode("");
  }

  @Override
  public int getType(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    return 1;
  }

  @Override
  public String getDescription(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a00);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getSummary(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.zx);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getCode(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    return StringDecoder.decode("");
  }

  @Override
  public String getHeader(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z0);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getContent(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a01);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getFooter(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a02);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getLabel(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    return context.getString(R.string.b_);
  }

  @Override
  public String getCaption(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z3);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getHint(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.ng);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public int getAppNameRes(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    return me.jessyan.autosize.R.string.app_name;
  }

  @Override
  public String getTag(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    return StringDecoder.decode("");
  }

  @Override
  public int getIconRes(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    return R.mipmap.ic_launcher;
  }

  @Override
  public String getNotice(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.mn);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getDetail(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a1);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getTip(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z4);
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }
}
