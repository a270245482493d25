// Stand-in for the ad SDK, not the SDK itself: helpers shared by the ad stand-ins.
package com.vivo.mobilead;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.model.VivoAdError;

import java.util.function.Consumer;

public final class StandIn {
    /** Code and message of every failed load: the device has no connected network. */
    public static final int NO_NETWORK = 40001;
    public static final String NO_NETWORK_MSG = "stand-in: no connected network";

    private StandIn() {
    }

    /**
     * An ad load: ready with a connected network, else failed; either answers on the main looper.
     * Returns whether it is ready.
     */
    public static boolean load(Context context, Handler main, Runnable ready, Consumer<VivoAdError> failed) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        if (online) {
            main.post(ready);
        } else {
            main.post(() -> failed.accept(new VivoAdError(NO_NETWORK, NO_NETWORK_MSG)));
        }
        return online;
    }

    /**
     * The ad's placeholder: one solid colour with the word "AD"; a tap on it is a click. A control
     * (such as "Skip" or "Close") stands at its top right when a label is given.
     */
    public static FrameLayout placeholder(Context context, int colour, View.OnClickListener onClick,
                                          String control, View.OnClickListener onControl) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(colour);
        view.setOnClickListener(onClick);
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(24);
        ad.setPadding(48, 24, 48, 24);
        view.addView(ad, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        if (control != null) {
            Button button = new Button(context);
            button.setText(control);
            button.setOnClickListener(onControl);
            view.addView(button, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return view;
    }

    /** Adds the view over the activity's whole window. */
    public static void overlay(Activity activity, View view, int width, int height, int gravity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(width, height, gravity));
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
