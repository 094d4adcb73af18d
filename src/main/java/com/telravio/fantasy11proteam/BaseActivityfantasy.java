/*
 * Base screen that sets a shared layout with a toolbar, a title, a content container, a retry icon
 * and an error text, which subclasses fill by inflating into the container after calling
 * super.onCreate. While resumed, the screen is set as the connection listener. When the connection
 * comes back before anything has loaded, or when retry is tapped, the abstract onNetworkChanged
 * runs so the subclass can fetch again. Subclasses set isLoaded after a successful load, and that
 * stops later reconnects from reloading.
 */
package com.telravio.fantasy11proteam;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.telravio.fantasy11proteam.utils.ConnectionReceiverfantasy;

public abstract class BaseActivityfantasy extends AppCompatActivity
        implements ConnectionReceiverfantasy.ConnectionReceiverListner {
    /**
     * isConnected holds the last value from the connection callback. isLoaded starts false and is
     * only changed by subclasses.
     */
    protected  Boolean isConnected = false, isLoaded = false;
    TextView textView,error_txt;
    FrameLayout frameLayout;
    ImageView retrybtn;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses read frameLayout, textView and toolbar right after super.onCreate, so these
        // views must be found here first.
        loadDate();
    }

    private void loadDate() {
        setContentView(R.layout.activity_base);
        frameLayout = (FrameLayout) findViewById(R.id.container);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        textView =(TextView) findViewById(R.id.title_text);
        retrybtn = (ImageView) findViewById(R.id.retry_btn);
        error_txt = (TextView) findViewById(R.id.error_text);
    }

    protected ViewGroup getContainer() {

        return frameLayout;
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, so coming back to this screen makes it the listener once
        // more.
        Applicationfantasy.getApplicationInstance().setConnectionReceiverListner(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A finished screen gets no more connection changes.
        if (ConnectionReceiverfantasy.connectionReceiverListener == this) {
            Applicationfantasy.getApplicationInstance().setConnectionReceiverListner(null);
        }
    }

    protected void showError(){
        // The retry icon is raised above whatever the subclass inflated into the container, so it
        // is not hidden behind that content.
        retrybtn.bringToFront();
        retrybtn.setVisibility(View.VISIBLE);
        showSnak();
    }

    protected void showErrorText(){
        error_txt.setVisibility(View.VISIBLE);
    }

    protected void hideErrorText(){
        error_txt.setVisibility(View.GONE);
    }

    private  void showSnak(){
        Snackbar snackbar;
        snackbar = Snackbar
                .make(frameLayout,
                        "Failed to load,Please check your Connection",
                        Snackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();
        // The snackbar's own message view is looked up by the material library's id so its text
        // can be colored red.
        TextView mainTextView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        mainTextView.setTextColor(Color.RED);
        snackbar.show();
    }
    protected void hideError(){
        retrybtn.setVisibility(View.GONE);
    }
    protected abstract  void onNetworkChanged(Boolean isConnected);

    @Override
    public void onNetworkConnectionChanged(Boolean isConnected) {
        this.isConnected = isConnected;
        // Example: with isLoaded false, a change to connected calls onNetworkChanged(true). A
        // disconnect, or any change after a load, only updates the field.
        if (!isLoaded && isConnected){
            onNetworkChanged(isConnected);
        }
    }

    /**
     * The public method with a single View parameter matches an XML onClick handler. It asks for a
     * reload whatever the values of isLoaded and isConnected.
     */
    public void  retry(View v){
        onNetworkChanged(true);
    }
}
