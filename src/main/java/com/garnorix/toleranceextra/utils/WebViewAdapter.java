/*
 * RecyclerView adapter whose items are WebViews, each loading the URL string at its list position.
 * Every holder enables JavaScript and registers a WebInterface as "Interface", so pages shown here
 * can open the selection dialog. The navigation filter and bridge are set once per holder at
 * creation, while only the loaded URL changes on bind.
 */
package com.garnorix.toleranceextra.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.toleranceextra.R;

import java.util.List;

public class WebViewAdapter extends RecyclerView.Adapter<WebViewAdapter.MyViewHolder> {

    private final List<String> webViewList;
    private Context context;

    public WebViewAdapter(List<String> webViewList) {
        this.webViewList = webViewList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String model = webViewList.get(position);
        holder.setWebView(model);
    }

    @Override
    public int getItemCount() {
        return webViewList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final WebView webView;

        MyViewHolder(@NonNull View view) {
            super(view);

            webView = view.findViewById(R.id.wv_web);
            // Only the app's own asset pages open inside this WebView, where the bridge is; any
            // other address is not loaded.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load the address itself, while returning
                    // true cancels the navigation.
                    return !url.startsWith("file:///android_asset/");
                }
            });
            // The inflated view's context must be a FragmentActivity, because WebInterface casts
            // it in its constructor.
            webView.addJavascriptInterface(new WebInterface(view.getContext()), "Interface");
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Lets page script open windows without a user gesture.
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        }

        void setWebView(String model) {
            // Loads on every bind, so scrolling back to an item reloads its page and discards any
            // page state.
            webView.loadUrl(model);
        }
    }
}
