package app2.ui.widget.BatteryAdapter;

import app.sdk.core.common.StringDecoder;

import android.content.Context;

import com.velvoro.fengpansqaorcts.R;

import runtime.support.checks.BindingHelper;

import contracts.DeviceInfo;

public final class ErrorReporter
    implements DeviceInfo {
  public static final ErrorReporter INSTANCE = new ErrorReporter();

  @Override
  public String getTitle(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.zt);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getMessage(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.n8);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getSubtitle(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z2);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getKey(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    return StringDecoder.decode("");
  }

  @Override
  public int getType(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    return 1;
  }

  @Override
  public String getDescription(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a00);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getSummary(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.zx);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getCode(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    return StringDecoder.decode("");
  }

  @Override
  public String getHeader(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z0);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getContent(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a01);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getFooter(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a02);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getLabel(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    return context.getString(R.string.b_);
  }

  @Override
  public String getCaption(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z3);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getHint(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.ng);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public int getAppNameRes(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    return me.jessyan.autosize.R.string.app_name;
  }

  @Override
  public String getTag(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    return StringDecoder.decode("");
  }

  @Override
  public int getIconRes(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    return R.mipmap.ic_launcher;
  }

  @Override
  public String getNotice(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.mn);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getDetail(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.a1);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }

  @Override
  public String getTip(Context context) {
    BindingHelper.checkParameter(context, StringDecoder.decode(""));
    String str = context.getString(R.string.z4);
    BindingHelper.checkValue(str, StringDecoder.decode(""));
    return str;
  }
}
