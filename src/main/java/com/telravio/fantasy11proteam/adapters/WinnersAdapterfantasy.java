/*
 * RecyclerView adapter for a list of past winners. Each row shows a year, the winning and losing
 * countries, a statement and a flag drawable. The caller chooses the row layout and whether rows
 * lean left or right. From that and the screen size, the constructor computes shared layout params
 * that every bind applies.
 */
package com.telravio.fantasy11proteam.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telravio.fantasy11proteam.R;
import com.telravio.fantasy11proteam.model.Winnerfantasy;

import java.util.List;

public class WinnersAdapterfantasy extends RecyclerView.Adapter<WinnersAdapterfantasy.MyViewHolder> {

    private Context context;
    private int layout;
    private List<Winnerfantasy> winnerList;
    private LinearLayout.LayoutParams layoutParams, layoutParams2;
    /**
     * Chooses the mirrored side. When true, the card and the text blocks get a right margin and
     * right gravity. When false, they get a left margin and left gravity.
     */
    private Boolean isLeft;
    private RelativeLayout.LayoutParams dotParams, horizontallineParams;


    public WinnersAdapterfantasy(List<Winnerfantasy> winnerList, Context context, boolean isLeft, int layout) {
        this.winnerList = winnerList;
        this.context = context;
        this.isLeft = isLeft;
        this.layout = layout;


        // Sizes come from half the screen width and a quarter of the screen height. For 1080 by
        // 1920, width is 540 and height is 480.
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 2;
        int height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight() / 4;

        // The dot is width/20 square, 27 px in the example. Its top margin is height/2 - height/4,
        // which is 240 - 120 = 120 px.
        dotParams = new RelativeLayout.LayoutParams(width / 20, width / 20);
        dotParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dotParams.setMargins(0, (height / 2) - (height / 4), 0, 0);

        // The horizontal line is a third of width wide, 180 px in the example, and 1 px tall. It
        // uses the same 120 px top margin so it lines up with the dot.
        horizontallineParams = new RelativeLayout.LayoutParams(width / 3, 1);
        horizontallineParams.setMargins(0, (height / 2) - (height / 4), 0, 0);


        // width / 3.5 is floating-point division. In the example, 540 - 154.29 = 385.71, truncated
        // to 385. card_height is 480 - 240 = 240.
        int card_width = (int) (width - width / 3.5);
        int card_height = height - height / 2;

        Log.e("w*h", card_width + "*" + card_height);

        layoutParams = new LinearLayout.LayoutParams(card_width, card_height);
        layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The side margin is a quarter of card_width, 96 px in the example, placed on the right
        // for left rows or on the left for right rows.
        if (isLeft) {
            layoutParams.setMargins(0, 0, card_width / 4, 0);
            layoutParams2.setMargins(0, 0, card_width / 4, 0);
            layoutParams2.gravity = Gravity.RIGHT;

        } else {
            layoutParams.setMargins(card_width / 4, 0, 0, 0);
            layoutParams2.setMargins(card_width / 4, 0, 0, 0);
            layoutParams2.gravity = Gravity.LEFT;
        }
        this.layoutParams.gravity = Gravity.CENTER_VERTICAL;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout id given to the constructor. That layout must contain every id
        // MyViewHolder looks up.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.cardView.setLayoutParams(layoutParams);
        holder.yearView.setLayoutParams(layoutParams2);
        // Only one of the winner text views gets layoutParams2 on each side. wonStmnt gets it when
        // isLeft, winningCon otherwise. loosingCon always gets it.
        if (isLeft) {
            holder.wonStmnt.setLayoutParams(layoutParams2);
        } else {
            holder.winningCon.setLayoutParams(layoutParams2);
        }

        holder.loosingCon.setLayoutParams(layoutParams2);

        holder.yearView.setText(winnerList.get(position).getWinningYear());
        holder.winningCon.setText(winnerList.get(position).getWinningCountry());
        holder.wonStmnt.setText(winnerList.get(position).getWonStatement());
        holder.loosingCon.setText(winnerList.get(position).getLoosingCountry());
        // getFlagImage is used as a drawable resource id, not a URL.
        holder.winningConFlag.setImageResource(winnerList.get(position).getFlagImage());
    }

    @Override
    public int getItemCount() {
        return winnerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView yearView, winningCon, wonStmnt, loosingCon;
        ImageView winningConFlag, dot;
        CardView cardView;
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            yearView = itemView.findViewById(R.id.winning_year);
            winningCon = itemView.findViewById(R.id.winning_country);
            wonStmnt = itemView.findViewById(R.id.won_statement);
            loosingCon = itemView.findViewById(R.id.loosing_country);
            winningConFlag = itemView.findViewById(R.id.flag);
            cardView = itemView.findViewById(R.id.card_img);
            view = itemView.findViewById(R.id.horizontal_view);
            dot = itemView.findViewById(R.id.dot);
        }
    }
}
