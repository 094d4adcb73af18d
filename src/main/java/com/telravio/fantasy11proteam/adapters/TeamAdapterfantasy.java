/*
 * RecyclerView adapter that shows teams as cards, each with a flag and a capitalised name. The
 * card and flag sizes are derived once from the screen size. A tap on a card forwards the chosen
 * team to TeamActivityfantasy. The adapter keeps its own list, copied element by element from the
 * constructor argument, and addTeams replaces that list's contents.
 */
package com.telravio.fantasy11proteam.adapters;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telravio.fantasy11proteam.R;
import com.telravio.fantasy11proteam.TeamActivityfantasy;
import com.telravio.fantasy11proteam.data.AppConstantsfantasy;
import com.telravio.fantasy11proteam.model.Teamfantasy;

import java.util.ArrayList;
import java.util.List;

public class TeamAdapterfantasy extends RecyclerView.Adapter<TeamAdapterfantasy.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list. The constructor and addTeams copy elements into it, so clearing it
     * never touches the caller's list.
     */
    private List<Teamfantasy> teamList = new ArrayList<>();
    private Teamfantasy selectedTeam;
    LinearLayout.LayoutParams layoutParams;
    FrameLayout.LayoutParams cardLayoutParams;

    int columnWidth;
    private int colheight;


    public TeamAdapterfantasy(Context context, List<Teamfantasy> teams) {
        this.context = context;
        teamList.addAll(teams);
        InitilizeGridLayout();
        // Each card is columnWidth by colheight. The flag is a square half of colheight on each
        // side. On a 1080 by 1920 screen with zero padding this gives 540 by 320 cards and 160 px
        // flags.
        cardLayoutParams = new FrameLayout.LayoutParams(columnWidth, colheight);
        cardLayoutParams.gravity = Gravity.CENTER;
        layoutParams = new LinearLayout.LayoutParams(colheight / 2, colheight / 2);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.countryCard.setLayoutParams(cardLayoutParams);
        holder.countryFlag.setLayoutParams(layoutParams);

        Glide.with(context)
                .load(teamList.get(position).getFlag())
                .into(holder.countryFlag);
        holder.countryName.setText(AppConstantsfantasy.convertTocapString(teamList.get(position).getTeamName()));
        holder.countryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped team is kept in selectedTeam and looked up with the position captured
                // when the row was bound.
                selectedTeam = teamList.get(position);

                // The selection is forwarded only when the context is a TeamActivityfantasy. Any
                // other context just records selectedTeam.
                if (context instanceof TeamActivityfantasy) {
                    ((TeamActivityfantasy) context).showAddNGoTONext(selectedTeam);
                }
            }
        });

    }

    /**
     * Clears the list, reports the old rows as removed, then appends each team with one insertion
     * notice per item. The size is captured before clear so the removal range is correct.
     */
    public void addTeams(List<Teamfantasy> teams) {
        int removed = teamList.size();
        teamList.clear();
        notifyItemRangeRemoved(0, removed);
        for (Teamfantasy team : teams) {
            teamList.add(team);
            notifyItemInserted(teamList.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView countryFlag;
        TextView countryName;
        RelativeLayout countryCard;


        public ViewHolder(View itemView) {
            super(itemView);
            countryFlag = itemView.findViewById(R.id.country_flag);
            countryName = itemView.findViewById(R.id.country_name);
            countryCard = itemView.findViewById(R.id.country_card);
        }
    }

    /**
     * The padding is 0 dp, which converts to 0 px. So columnWidth is half the screen width and
     * colheight is one sixth of the screen height. For example, 1080 wide gives 540, and 1920 tall
     * gives 320.
     */
    private void InitilizeGridLayout() {
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics());
        Point point = getScreenWidth();
        columnWidth = (int) ((point.x - ((2 + 1) * padding)) / 2);
        colheight = (int) ((point.y - ((5 + 2) * padding)) / 6);
    }

    /**
     * Returns the full display size in pixels, both width and height. If getSize is missing at
     * runtime, it falls back to getWidth and getHeight.
     */
    public Point getScreenWidth() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }


}
