/*
 * Bridge that page script calls to open CustomDialog. It packs its three strings under the keys
 * the dialog reads and shows it through the activity's support fragment manager. The constructor
 * casts the context to FragmentActivity, so only such a context can be passed.
 */
package com.garnorix.toleranceextra.utils;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

public class WebInterface {
    private Context context;
    private final FragmentActivity fragmentActivity;

    public WebInterface(Context context) {
        this.context = context;
        fragmentActivity = (FragmentActivity) context;
    }

    /**
     * The annotation exposes the method to JavaScript as Interface.javaMethod, using the name
     * registered in WebViewAdapter.
     */
    @JavascriptInterface
    public void javaMethod(String str1, String str2, String str3) {
        CustomDialog customDialog = new CustomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("menet", str1);
        bundle.putString("collumn", str2);
        bundle.putString("data", str3);
        customDialog.setArguments(bundle);
        customDialog.show(fragmentActivity.getSupportFragmentManager(), "confirm");
    }
}
