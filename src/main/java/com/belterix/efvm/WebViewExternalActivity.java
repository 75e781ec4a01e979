package com.belterix.efvm;

/**
 * The web page screen of the "external" item types, the audio library and Mp4Activity's menu:
 * WebViewActivity's page, title and reload in its own layout.
 */
public class WebViewExternalActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_external;
    }
}
