/*
 * Binds a list of ListUjian items to exam cards in a RecyclerView. Each holder inflates list_ujian
 * itself, and onBindViewHolder copies the title, subject, date, creator and a colour stripe from
 * the item at that position. Tapping a card opens DetailUjian with that item's fields as extras.
 * The adapter keeps a reference to the list it was given, not a copy.
 */
package com.belvolor.jsclou.technolife.ujian;

import android.annotation.TargetApi;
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
import com.belvolor.jsclou.technolife.tugas.ListUjian;

import java.util.List;

public class RVAUjian extends RecyclerView.Adapter<RVAUjian.ViewHolder> {
    Context context;
    List<ListUjian> ujianList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, subject, tgl, addby;
        View mark;
        public CardView cv;

        public ViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_ujian, parent, false));
            title = (TextView) itemView.findViewById(R.id.title);
            subject = (TextView) itemView.findViewById(R.id.subject);
            tgl = (TextView) itemView.findViewById(R.id.tgl);
            addby = (TextView) itemView.findViewById(R.id.addby);
            mark = itemView.findViewById(R.id.mark);
            cv = (CardView) itemView.findViewById(R.id.cv);

            cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, DetailUjian.class);
                    Bundle b = new Bundle();
                    // getPosition gives the holder's current position, so the click reads the item
                    // bound at tap time. Title, date and subject come from the shown text; the
                    // other values come from the list item.
                    b.putString("id_ujian", ujianList.get(getPosition()).getId());
                    b.putString("judul", title.getText().toString());
                    b.putString("tanggal", tgl.getText().toString());
                    b.putString("subject", subject.getText().toString());
                    b.putString("detail", ujianList.get(getPosition()).getDeskripsi());
                    b.putString("bgcolor", ujianList.get(getPosition()).getBgcolor());
                    b.putString("addby", ujianList.get(getPosition()).getAddBy());
                    b.putString("editby", ujianList.get(getPosition()).getEditBy());
                    i.putExtras(b);
                    context.startActivity(i);
                }
            });
        }

    }

    public RVAUjian(List<ListUjian> ujianList, Context context) {
        this.ujianList = ujianList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.title.setText(ujianList.get(i).getTitle());
        viewHolder.subject.setText(ujianList.get(i).getSubject());
        viewHolder.tgl.setText(ujianList.get(i).getTanggal());
        // getBgcolor must return a colour string that Color.parseColor accepts, or binding throws
        // IllegalArgumentException.
        viewHolder.mark.setBackgroundColor(Color.parseColor(ujianList.get(i).getBgcolor()));
        viewHolder.addby.setText(ujianList.get(i).getAddBy());
    }

    @Override
    public int getItemCount() {
        // The item count follows the shared list's current size.
        return ujianList.size();
    }
}
