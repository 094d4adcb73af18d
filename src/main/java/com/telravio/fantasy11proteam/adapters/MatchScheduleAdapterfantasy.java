/*
 * RecyclerView adapter that shows match schedule rows: ground name, a reformatted date,
 * capitalised team names, a result, and both team flags loaded with Glide. It stores the caller's
 * list directly, and addSchdules replaces that list's contents. Flag size comes from the screen
 * height, computed once in the constructor.
 */
package com.telravio.fantasy11proteam.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telravio.fantasy11proteam.R;
import com.telravio.fantasy11proteam.data.AppConstantsfantasy;
import com.telravio.fantasy11proteam.model.MatchSchedulefantasy;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MatchScheduleAdapterfantasy extends RecyclerView.Adapter<MatchScheduleAdapterfantasy.MyHolder> {

    private Context context;
    private LinearLayout.LayoutParams imageParams;
    private FrameLayout.LayoutParams layoutParams;
    private List<MatchSchedulefantasy> matchScheduleList;
    /**
     * Input format of the raw match date, for example "yyyy-MM-dd HH:mm:ss". Locale.ENGLISH keeps
     * parsing and month and day names independent of the device language.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Output format, for example a weekday, day, month, year and 24-hour time such as "EEE, dd MMM
     * yyyy, HH:mm".
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("EEE, dd MMM yyyy, HH:mm", Locale.ENGLISH);

    public MatchScheduleAdapterfantasy(List<MatchSchedulefantasy> matchScheduleList, Context context) {
        this.matchScheduleList = matchScheduleList;
        this.context = context;
        // Flags are one third of one seventh of the screen height. For a 1920 px tall display, i
        // is 274 and each flag is 91 by 91 px, with integer division at each step.
        int i = (((Activity) context).getWindowManager().getDefaultDisplay().getHeight()) / 7;
        imageParams = new LinearLayout.LayoutParams(i / 3, i / 3);
        imageParams.gravity = Gravity.CENTER_VERTICAL;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The same shared params object is applied to both flag views on every bind, so all rows
        // get identical flag sizes.
        holder.team1View.setLayoutParams(imageParams);
        holder.team2View.setLayoutParams(imageParams);


        holder.groundName.setText(matchScheduleList.get(position).getGroundName());
        holder.date.setText(getDate(matchScheduleList.get(position).getMatchDatetime()));
        // Team names pass through AppConstantsfantasy.convertTocapString before display. The flags
        // use the raw getFlag value as the Glide source.
        holder.team1Name.setText(AppConstantsfantasy.convertTocapString(matchScheduleList.get(position).getTeam1().getTeamName()));
        holder.team2Name.setText(AppConstantsfantasy.convertTocapString(matchScheduleList.get(position).getTeam2().getTeamName()));
        holder.result.setText(matchScheduleList.get(position).getResult());

        Glide.with(context)
                .load(matchScheduleList.get(position).getTeam1().getFlag())
                .into(holder.team1View);

        Glide.with(context)
                .load(matchScheduleList.get(position).getTeam2().getFlag())
                .into(holder.team2View);
    }

    /**
     * Reformats mdate from sdf's pattern to sdf2's. If parsing or formatting throws for any
     * reason, the original string is returned unchanged.
     */
    private String getDate(String mdate) {
        String sdate = mdate;
        try {
            sdate = sdf2.format(sdf.parse(mdate));
        } catch (Exception e) {
        }

        return sdate;
    }

    @Override
    public int getItemCount() {
        return matchScheduleList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView groundName, date, result;
        TextView team1Name, team2Name;
        ImageView team1View, team2View;
        LinearLayout scheduleLayout;

        public MyHolder(View itemView) {
            super(itemView);

            groundName = itemView.findViewById(R.id.ground_name);
            date = itemView.findViewById(R.id.date_txt);

            team1Name = itemView.findViewById(R.id.team_1);
            team2Name = itemView.findViewById(R.id.team_2);
            result = itemView.findViewById(R.id.result_txt);

            team1View = itemView.findViewById(R.id.team_1_flag);
            team2View = itemView.findViewById(R.id.team_2_flag);

            scheduleLayout = itemView.findViewById(R.id.lay_schedule);
        }
    }

    /**
     * Replaces the contents with the given schedules and reports each one as an insertion at the
     * tail. The list being cleared is the caller's original list, because the constructor stores
     * the reference. The old rows are reported as removed first.
     */
    public void addSchdules(List<MatchSchedulefantasy> schedules) {
        // The size is read before clear, because afterwards it is zero and the removal range would
        // be empty.
        int removed = matchScheduleList.size();
        matchScheduleList.clear();
        notifyItemRangeRemoved(0, removed);
        for (MatchSchedulefantasy schedule : schedules) {
            matchScheduleList.add(schedule);
            notifyItemInserted(matchScheduleList.size() - 1);
        }
    }
}
