package com.velvoro.fengpansqaorcts.wxapi;

import app.main.main.support.pay.WeChatPayActivity;

/**
 * 空子类，行为全部继承自 {@code WeChatPayActivity}。
 */
public class WXPayEntryActivity extends WeChatPayActivity {
}
