/*
 * Home screen with a navigation drawer, a set of cards that each open a section, and a short news
 * list fetched from the network. onCreate sets up the drawer first, then wires the card clicks,
 * requests permissions, builds the exit dialog, loads ads, and fetches the news only when a
 * connection is present. The news request reads up to ten JSON objects into Model items and shows
 * them through ModelAdapter. Tapping an item opens either a details screen or a custom tab. Back
 * presses and load failures both go through onBackPressed, which shows the exit dialog with exit
 * and rate actions.
 */
package com.telravio.fantasy11proteam;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.telravio.fantasy11proteam.OtherActivities.AboutActivityfantasy;
import com.telravio.fantasy11proteam.OtherActivities.LivePredictionfantasy;
import com.telravio.fantasy11proteam.OtherActivities.NewsActivityfantasy;
import com.telravio.fantasy11proteam.OtherActivities.NewsDetailsActivityfantasy;
import com.telravio.fantasy11proteam.OtherActivities.Sourcesfantasy;
import com.telravio.fantasy11proteam.OtherActivities.football.FootballSchedulefantasy;
import com.telravio.fantasy11proteam.adapters.Connectionfantasy;
import com.telravio.fantasy11proteam.utils.GlideClientfantasy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivityfantasy extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle toggle;
    NavigationView navigationView;
    /**
     * Built in setUpDialoge and shown by onBackPressed, so it has to be built before any back
     * press or load failure.
     */
    private Dialog dialog;
    private RelativeLayout relativeLayout_forProressbar;
    RecyclerView recyclerView;
    ModelAdapter modelAdapter;
    /**
     * The activity fills this list and the adapter is given the same list object to display.
     */
    List<Model> modelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_home);

        // setUpDialoge reads drawerLayout, so the drawer has to be found here before it is called.
        navigationalView();
        findViewById(R.id.prediction_card).setOnClickListener(this);
        findViewById(R.id.news_card).setOnClickListener(this);
        findViewById(R.id.schedule_card).setOnClickListener(this);
        findViewById(R.id.teams_card).setOnClickListener(this);
        findViewById(R.id.point_table_card).setOnClickListener(this);
        findViewById(R.id.football_card).setOnClickListener(this);
        findViewById(R.id.most_runs_card).setOnClickListener(this);
        findViewById(R.id.most_wickets_card).setOnClickListener(this);
        findViewById(R.id.winner_card_lay).setOnClickListener(this);
        // Runs on every creation of the screen. It asks for the same permissions again even if
        // they were answered before.
        requestPermision();
        setUpDialoge();
        AdsManager.load(this);
        Admobfantasyglory.load(this);
        AdsManager.showNativeAd(this);


        relativeLayout_forProressbar=(RelativeLayout)findViewById(R.id.relativeLayout_categories);
        recyclerView=(RecyclerView)findViewById(R.id.recycler_part_categories);

        // A staggered grid with a single vertical span lays the news items out as a plain vertical
        // list.
        StaggeredGridLayoutManager staggeredGridLayoutManager=
                new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Tells the RecyclerView that item changes will not change its own size.
        recyclerView.setHasFixedSize(true);

        modelList=new ArrayList<>();

        // The progress overlay stays up until the news list parses, or until a failure hides it.
        relativeLayout_forProressbar.setVisibility(View.VISIBLE);
        if (Connectionfantasy.isConnected(this)) {
            androidNtworking();
        }else {
            relativeLayout_forProressbar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            // onBackPressed is overridden to show the exit dialog, so without a connection the
            // screen stays open with that dialog on top.
            onBackPressed();
        }


    }

    /**
     * Sends a POST to Sourcesfantasy.iplnews and expects a JSON array as the response. The parsed
     * items are attached on success, and the exit dialog is shown on failure.
     */
    public void androidNtworking(){
        AndroidNetworking.post(Sourcesfantasy.iplnews)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {

                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // At most the first 10 entries are read; a shorter array gives a
                            // shorter list. If an entry fails to parse, control goes to the catch.
                            // Items already parsed are then never attached, because the adapter
                            // is set only after the loop.
                            for (int i=0;i<Math.min(10, response.length()); i++){


                                JSONObject jsonObject=response.getJSONObject(i);
                                // org.json's getInt and getString throw when a key is missing or
                                // cannot be converted, so every entry needs all eight keys to be
                                // parsed.
                                int id=jsonObject.getInt("ID");
                                String title=jsonObject.getString("Title");
                                String details=jsonObject.getString("Details");
                                String picture=jsonObject.getString("Picture");
                                String details2=jsonObject.getString("Details_2");
                                String date =jsonObject.getString("Date");
                                String counter=jsonObject.getString("Counter");
                                String post_url=jsonObject.getString("post_url");
                                // The arguments follow the constructor's order, which is not the
                                // order the keys are read above. Since several of them are
                                // Strings, swapping two would still compile.
                                Model model = new Model(id, title, details, picture, date, counter, details2, post_url);
                                modelList.add(model);
                            }
                            // Hidden after the loop, so an empty array does not leave the overlay
                            // up.
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            // A new adapter is created after each successful parse and given the
                            // whole list.
                            modelAdapter =  new ModelAdapter(HomeActivityfantasy.this, modelList);
                            recyclerView.setAdapter(modelAdapter);


                        } catch (Exception e) {
                            e.printStackTrace();

                            // On a parse failure the overlay is hidden and the exit dialog is
                            // shown along with the toast, instead of an empty list.
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            onBackPressed();
                            Toast.makeText(HomeActivityfantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();

                        }


                    }

                    @Override
                    public void onError(ANError error) {

                        // A network error hides the overlay, shows a toast and brings up the exit
                        // dialog through onBackPressed.
                        relativeLayout_forProressbar.setVisibility(View.GONE);
                        Toast.makeText(HomeActivityfantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        onBackPressed();

                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu, which holds the share item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            // Share sends a plain-text ACTION_SEND with the app's store link built from its own
            // package name, with no chooser wrapped around it.
            if (item.getItemId() == R.id.items_share) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Hey check out best Fantasy Cricket Prediction app My CricVric at: https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
    }
    private void setUpDialoge()
    {
        // If the drawer is open when this is called, the drawer is closed and no dialog is built.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else {
            dialog = new Dialog(HomeActivityfantasy.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.exit_dialoge);
            dialog.findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Exit dismisses the dialog, moves the task to the back, then kills this
                    // process and calls System.exit. The whole app process ends, not just this
                    // screen.
                    moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }
            });
            dialog.findViewById(R.id.rate_app).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rateApp();
                }
            });
        }
    }
    /**
     * Tries the store app through a market URI first. If no activity handles that scheme,
     * ActivityNotFoundException leads to the store's web page instead. The dialog is dismissed
     * either way.
     */
    private void rateApp()
    {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as its own task.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        dialog.dismiss();
    }

    private void requestPermision()
    {
        // All three permissions are requested together with request code 1.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.WAKE_LOCK};

        ActivityCompat.requestPermissions(this, permissions ,1);

        // If READ_CONTACTS is not granted and no rationale is due, the same three-permission array
        // is requested a second time with the same code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS))
        {
            ActivityCompat.requestPermissions(this,permissions ,1);
        }
    }


    @Override
    public void onClick(View view) {
        // Each card id maps to one target screen, and all of them go through showAddNGoTONext. A
        // view with any other id does nothing.
        if (view.getId() == R.id.prediction_card) {
            showAddNGoTONext(new Intent(this, LivePredictionfantasy.class));
        } else if (view.getId() == R.id.news_card) {
            showAddNGoTONext(new Intent(this, NewsActivityfantasy.class));
        } else if (view.getId() == R.id.schedule_card) {
            showAddNGoTONext(new Intent(this, ScheduleActivityfantasy.class));
        } else if (view.getId()== R.id.teams_card){
            showAddNGoTONext(new Intent(this,TeamActivityfantasy.class));
        }
        else if (view.getId()== R.id.point_table_card){
            showAddNGoTONext(new Intent(this,PointTableActivityfantasy.class));
        }
        else if (view.getId()== R.id.football_card){
            showAddNGoTONext(new Intent(this,FootballSchedulefantasy.class));
        }
        else if (view.getId()== R.id.most_runs_card){
            showAddNGoTONext(new Intent(this, MostRunsActivityfantasy.class));
        }
        else if (view.getId()== R.id.most_wickets_card){
            showAddNGoTONext(new Intent(this,MostWicketsActivityfantasy.class));
        }
        else if (view.getId()== R.id.winner_card_lay){
            showAddNGoTONext(new Intent(this,WinnerHistoryActivityfantasy.class));
        }
    }
    protected void showAddNGoTONext(Intent intent) {
        // Passes the intent to Admobfantasyglory.showNext instead of starting it here.
        Admobfantasyglory.showNext(HomeActivityfantasy.this, intent);
    }
    @Override
    public void onBackPressed() {
        // super is never called, so back never closes this screen directly. It only shows the exit
        // dialog, and the same dialog appears after failed loads.
        dialog.show();

    }
    private void navigationalView()
    {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        // The toggle links the toolbar's drawer icon to the drawer layout. syncState makes the
        // icon match the drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.navigationView_Main);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Home only closes the drawer. Every other item opens something outside this
                // screen, and About is the only one routed through AdsManager.showNext.
                if (menuItem.getItemId() == R.id.nav_home) {
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                } else {
                    if (menuItem.getItemId() == R.id.nav_tele) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+ExampleInvite0"));
                        startActivity(intent);
                    } else if (menuItem.getItemId() == R.id.nav_privacy) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.launchUrl(HomeActivityfantasy.this, Uri.parse("https://appmaker.example/privacypolicy.html"));
                    } else if (menuItem.getItemId() == R.id.nav_feedback) {
                        Intent Email = new Intent(Intent.ACTION_SEND);
                        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@appmaker.example"});
                        Email.putExtra(Intent.EXTRA_SUBJECT, "Suggestion / CricVric");
                        Email.setType("text/html");
                        // Setting a package limits the send intent to that one app, so the chooser
                        // only offers what that package can handle.
                        Email.setPackage("com.google.android.gm");
                        startActivity(Intent.createChooser(Email, "Send feedback"));
                    } else if (menuItem.getItemId()==R.id.nav_share) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, "Hey check out best Fantasy Cricket Prediction app My CricVric at: https://play.google.com/store/apps/details?id=" + getPackageName());
                        intent.setType("text/plain");
                        startActivity(intent);
                    } else if (menuItem.getItemId() == R.id.na_rating) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    } else if (menuItem.getItemId() == R.id.nav_about) {
                        Intent intent = new Intent(HomeActivityfantasy.this, AboutActivityfantasy.class);
                        AdsManager.showNext(HomeActivityfantasy.this, intent);
                    }
                }
                // Returning false means NavigationView does not mark the tapped item as selected.
                return false;
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Loads AdsManager ads again each time the screen comes back from the stopped state.
        AdsManager.load(this);
    }

    /**
     * Holds one parsed news entry. Fields are set only in the constructor and read through the
     * getters.
     */
    private static class Model {
        int id;
        String title,details,pictur,date,counter,details_2,post_url;

        public Model(int id, String title,String details,  String pictur, String date, String counter, String details_2,String post_url) {
            this.id=id;
            this.title=title;
            this.details=details;
            this.pictur=pictur;
            this.date=date;
            this.counter=counter;
            this.details_2=details_2;
            this.post_url=post_url;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public  String getDetails(){
            return details;
        }

        public String getPictur() {
            return pictur;
        }

        public String getDate() {
            return date;
        }

        public String getCounter() {
            return counter;
        }

        public String getDetails_2() {
            return details_2;
        }

        public String getPost_url() {
            return post_url;
        }
    }
    /**
     * Binds Model items to the news card layout. It reads the list it was given, which is the
     * activity's own modelList.
     */
    private class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ModelViewHodler>{

        Context context;
        List<Model> modelList;

        private ModelAdapter(Context context, List<Model> modelList) {
            this.context =context;
            this.modelList=modelList;
        }

        @NonNull
        @Override
        public ModelViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With a null root, the layout params from the item layout's root view are not applied
            // when it is inflated.
            View view = LayoutInflater.from(context).inflate(R.layout.model_news, null);
            return new ModelViewHodler(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ModelViewHodler holder, final int position) {
            holder.title.setText(""+modelList.get(position).getTitle());
            holder.details.setText(""+modelList.get(position).getDetails());
            // A leading space is added before the counter and date texts.
            holder.counter.setText(" "+modelList.get(position).getCounter());
            holder.time.setText(" "+modelList.get(position).getDate());

            // An empty picture URL skips the image load and clears an earlier one from the
            // recycled view.
            if (!modelList.get(position).getPictur().equalsIgnoreCase("") &&
                    !modelList.get(position).getPictur().isEmpty()) {
                GlideClientfantasy.Load(context, modelList.get(position).getPictur(), holder.image);
            } else {
                Glide.with(context).clear(holder.image);
            }
            // The translate animation is set on each bind, so it plays again as recycled rows are
            // bound.
            holder.cardView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.tanslate_anim));
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // post_url picks the target. A value that URLUtil rejects, such as an empty
                    // string, opens the details screen with the item's fields after the ad call. A
                    // valid URL opens in a custom tab.
                    if (!URLUtil.isValidUrl(modelList.get(position).getPost_url()))
                    {
                        // position is the final value captured at bind time, and the click reads
                        // the list at that index.
                        Intent intent = new Intent(context, NewsDetailsActivityfantasy.class)
                                .putExtra("id",modelList.get(position).getId())
                                .putExtra("title",modelList.get(position).getTitle())
                                .putExtra("details",modelList.get(position).getDetails())
                                .putExtra("date",modelList.get(position).getDate())
                                .putExtra("counter",modelList.get(position).getCounter())
                                .putExtra("details_2",modelList.get(position).getDetails_2())
                                .putExtra("picture",modelList.get(position).getPictur());
                        AdsManager.showNext(HomeActivityfantasy.this, intent);
                    }else {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.launchUrl(HomeActivityfantasy.this, Uri.parse(modelList.get(position).getPost_url()));
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return modelList.size();
        }


        /**
         * Caches the child views of one news card so binding does not look them up again.
         */
        private class ModelViewHodler extends RecyclerView.ViewHolder {
            TextView title,details,time,counter;
            ImageView image;
            CardView cardView;
            private ModelViewHodler(@NonNull View itemView) {
                super(itemView);
                title=(TextView)itemView.findViewById(R.id.title_news);
                details=(TextView)itemView.findViewById(R.id.desc_news);
                time=(TextView)itemView.findViewById(R.id.date_news);
                image=(ImageView)itemView.findViewById(R.id.image_news);
                cardView=(CardView)itemView.findViewById(R.id.card_news);
                counter=(TextView)itemView.findViewById(R.id.counter_news);
            }
        }
    }
}
