/*
 * Adapts a list of finished task records into cards from the list_tugas layout, striking through
 * each card's title, date and progress text. Tapping a card copies that row's data into a Bundle,
 * puts the marker view's background drawable into IntenHelper under "key", opens DetailTugas with
 * "asal" set to "history", and finishes the hosting activity. The Context passed in must be an
 * Activity, because the click handler casts it to one.
 */
package com.belvolor.jsclou.technolife.tugas;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.R;

import java.util.List;

public class RVAHistory extends RecyclerView.Adapter<RVAHistory.ViewHolder> {

    /**
     * The constructor stores the caller's list reference, not a copy, so binding and clicks index
     * whatever that list holds at the time.
     */
    List<LIstTugasFinish> tugasList;
    Context context;

    public RVAHistory(List<LIstTugasFinish> tugasList, Context context) {
        this.tugasList = tugasList;
        this.context=context;
    }

    /**
     * Java runs these field initializers after super(...) returns, so itemView is already the
     * inflated card when each findViewById runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView title = (TextView) itemView.findViewById(R.id.title);
        TextView subject = (TextView) itemView.findViewById(R.id.subject);
        TextView tgl = (TextView) itemView.findViewById(R.id.tgl);
        TextView progress = (TextView) itemView.findViewById(R.id.progress);
        TextView addby = (TextView) itemView.findViewById(R.id.addby);
        View mark = itemView.findViewById(R.id.mark);

        public CardView cv;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_tugas, parent, false));
            cv = (CardView) itemView.findViewById(R.id.cv);
            cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, DetailTugas.class);
                    Bundle b = new Bundle();
                    // Title, date and subject come from the bound TextViews, while id, progress,
                    // description, color and authors come straight from the list item at the
                    // holder's current position.
                    b.putString("id_task", tugasList.get(getPosition()).getId());
                    b.putString("judul", title.getText().toString());
                    b.putString("tanggal", tgl.getText().toString());
                    b.putString("subject", subject.getText().toString());
                    b.putString("progress", tugasList.get(getPosition()).getProgress());
                    b.putString("detail", tugasList.get(getPosition()).getDeskripsi());
                    b.putString("bgcolor", tugasList.get(getPosition()).getBgcolor());
                    b.putString("addby", tugasList.get(getPosition()).getAddBy());
                    b.putString("editby", tugasList.get(getPosition()).getEditBy());
                    b.putString("asal", "history");
                    // Only the marker drawable travels outside the Bundle, through IntenHelper
                    // under the fixed key "key".
                    IntenHelper.addObjectForKey(mark.getBackground(), "key");

                    i.putExtras(b);
                    context.startActivity(i);
                    ((Activity)context).finish();
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(tugasList.get(position).getTitle());
        holder.subject.setText(tugasList.get(position).getSubject());
        holder.tgl.setText(tugasList.get(position).getTanggal());
        // A progress value of "40" displays as "40% complete", while the click handler forwards
        // the raw value without the suffix.
        holder.progress.setText(tugasList.get(position).getProgress()+"% complete");
        // Color.parseColor throws IllegalArgumentException unless the stored color is in a form it
        // accepts, such as "#RRGGBB" or "#AARRGGBB".
        holder.mark.setBackgroundColor(Color.parseColor(tugasList.get(position).getBgcolor()));
        holder.addby.setText(tugasList.get(position).getAddBy());
        // OR-ing STRIKE_THRU_TEXT_FLAG into the current flags keeps the other paint flags set, and
        // every bind applies it, so recycled holders stay struck through.
        holder.title.setPaintFlags(holder.title.getPaintFlags() |      Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tgl.setPaintFlags(holder.tgl.getPaintFlags() |      Paint.STRIKE_THRU_TEXT_FLAG);
        holder.progress.setPaintFlags(holder.progress.getPaintFlags() |      Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so no bind or click ever runs.
        return tugasList.size();
    }

}
