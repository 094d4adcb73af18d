package com.telravio.fantasy11proteam.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telravio.fantasy11proteam.adapters.Connectionfantasy;

/**
 * Registered by the application for connectivity changes; tells the screen in front whether the
 * device is connected now.
 */
public class ConnectionReceiverfantasy extends BroadcastReceiver {

    public static ConnectionReceiverListner connectionReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectionReceiverListener != null) {
            connectionReceiverListener.onNetworkConnectionChanged(Connectionfantasy.isConnected(context));
        }
    }

    public interface ConnectionReceiverListner {
        void onNetworkConnectionChanged(Boolean isConnected);
    }
}
