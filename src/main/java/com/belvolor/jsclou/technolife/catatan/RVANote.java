/*
 * Binds a list of notes into cards in a RecyclerView and, when a card is tapped, opens the screen
 * held in detail with that note's fields as extras. The tap handler reads id, description and
 * colour from the list by the holder's position, and reads title, date and subject from the card's
 * text views.
 */
package com.belvolor.jsclou.technolife.catatan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.R;

import java.util.List;

public class RVANote extends RecyclerView.Adapter<RVANote.ViewHolder> {
    /**
     * Held by reference, so the owner's later changes show on the next bind, and the click handler
     * indexes into the same list.
     */
    List<ListNote> noteList;
    Context context;
    // the screen that a tapped note opens; CatatanDosen sets DetailNoteDosen.
    public Class<?> detail = DetailNote.class;

    public RVANote(List<ListNote> noteList, Context context) {
        this.noteList = noteList;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.id.setText(noteList.get(position).getId());
        holder.title.setText(noteList.get(position).getTitle());
        holder.subject.setText(noteList.get(position).getSubject());
        holder.tgl.setText(noteList.get(position).getTanggal());
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so each
        // bgcolor must be a form such as "#RRGGBB".
        holder.mark.setBackgroundColor(Color.parseColor(noteList.get(position).getBgcolor()));
    }
    @Override
    public int getItemCount() {
        return noteList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, subject, tgl, id;
        public CardView cv;
        View mark;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_note, parent, false));
            title = (TextView) itemView.findViewById(R.id.title);
            subject = (TextView) itemView.findViewById(R.id.subject);
            tgl = (TextView) itemView.findViewById(R.id.tgl);
            id = (TextView) itemView.findViewById(R.id.id);
            mark = itemView.findViewById(R.id.mark);
            cv = (CardView) itemView.findViewById(R.id.cv);

            cv.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // detail is read when the card is tapped, so changing the field after the
                    // cards exist redirects later taps.
                    Intent i = new Intent(context, detail);
                    Bundle b = new Bundle();
                    // getPosition() is used directly as the list index, so this adapter expects
                    // its rows to start at position 0 with nothing placed before them.
                    b.putString("id", noteList.get(getPosition()).getId());
                    b.putString("judul", title.getText().toString());
                    b.putString("tanggal", tgl.getText().toString());
                    b.putString("subject", subject.getText().toString());
                    b.putString("detail", noteList.get(getPosition()).getDeskripsi());
                    b.putString("bgcolor", noteList.get(getPosition()).getBgcolor());
                    i.putExtras(b);
                    context.startActivity(i);
                }


            });
        }
    }
}
