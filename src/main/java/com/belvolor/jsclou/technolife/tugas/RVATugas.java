/*
 * Adapts a list of current task records into cards from the list_tugas layout, filling in title,
 * subject, date, progress, color marker and author. Tapping a card bundles that row's data, hands
 * the marker's background drawable to IntenHelper under "key", opens DetailTugas with "asal" set
 * to "curent", and finishes the hosting activity, so the Context given must be an Activity. Unlike
 * the history adapter, it leaves the text without strike-through.
 */
package com.belvolor.jsclou.technolife.tugas;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class RVATugas extends RecyclerView.Adapter<RVATugas.ViewHolder> {

    /**
     * The constructor stores the caller's list reference, not a copy, so positions index whatever
     * that list currently holds.
     */
    List<LIstTugas> tugasList;
    Context context;

    public RVATugas(List<LIstTugas> tugasList, Context context) {
        this.tugasList = tugasList;
        this.context=context;
    }

    /**
     * These field initializers run after super(...) returns, so itemView is already the inflated
     * card when each lookup runs.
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
                    // Title, date and subject come from the displayed TextViews, while the other
                    // values come from the list item at the holder's current position.
                    b.putString("id_task", tugasList.get(getPosition()).getId());
                    b.putString("judul", title.getText().toString());
                    b.putString("tanggal", tgl.getText().toString());
                    b.putString("subject", subject.getText().toString());
                    b.putString("progress", tugasList.get(getPosition()).getProgress());
                    b.putString("detail", tugasList.get(getPosition()).getDeskripsi());
                    b.putString("bgcolor", tugasList.get(getPosition()).getBgcolor());
                    b.putString("addby", tugasList.get(getPosition()).getAddBy());
                    b.putString("editby", tugasList.get(getPosition()).getEditBy());
                    // "curent" tags the launch as coming from this list, as "history" does for the
                    // finished list; the receiver gets it under "asal".
                    b.putString("asal", "curent");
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
        // A progress value of "75" displays as "75% complete", while the raw value is what gets
        // forwarded on click.
        holder.progress.setText(tugasList.get(position).getProgress()+"% complete");
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
        // such as one missing the leading "#".
        holder.mark.setBackgroundColor(Color.parseColor(tugasList.get(position).getBgcolor()));
        holder.addby.setText(tugasList.get(position).getAddBy());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so nothing is bound or clickable.
        return tugasList.size();
    }

}
