/*
 * Renders ListJadwal rows as cards inflated from list_jadwal, and opens DetailJadwal when a card
 * is tapped. The passed-in list is read by position for both binding and clicks. tgl carries the
 * date label set by the owning screen for the detail extras. Each photo is loaded by Picasso from
 * Config.main_url followed by the row's foto path.
 */
package com.belvolor.jsclou.technolife.jadwal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.PersonViewHolder> {
    String tgl;

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public String getTgl() {
        return tgl;
    }

    /**
     * Field initializers run after the super constructor has inflated the layout, so itemView is
     * already set when the child views are looked up.
     */
    public class PersonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public CardView cv = (CardView)itemView.findViewById(R.id.cv);
        TextView className =(TextView)itemView.findViewById(R.id.person_name);
        TextView jumlah = (TextView)itemView.findViewById(R.id.person_age);
        TextView pa = (TextView)itemView.findViewById(R.id.pa);
        ImageView iv = (ImageView)itemView.findViewById(R.id.person_photo);
        TextView id_class = (TextView)itemView.findViewById(R.id.id_class);

        public PersonViewHolder(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_jadwal, parent, false));

            cv.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.cv:
                    // The extras are tgl, the pa text as displayed (so it includes the "PA:"
                    // prefix), the shown class name, the full photo URL and id_class. The last two
                    // are read from the list at the holder's current position. CLEAR_TOP closes
                    // activities above an existing DetailJadwal in the task instead of stacking
                    // another.
                    Intent i = new Intent(context, DetailJadwal.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle b = new Bundle();
                    b.putString("tgl", getTgl());
                    b.putString("pa", pa.getText().toString());
                    b.putString("class", className.getText().toString());
                    b.putString("foto", Config.main_url+persons.get(getPosition()).getFoto());
                    b.putString("id_class", persons.get(getPosition()).getId_class());
                    i.putExtras(b);
                    context.startActivity(i);
                    break;
            }
        }
    }

    List<ListJadwal> persons;
    private Context context;

    public RVAdapter(List<ListJadwal> persons, Context context){
        this.persons = persons;
        this.context = context;
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, int position) {
        holder.className.setText(persons.get(position).name);
        // The " Mahasiswa" suffix and "PA:" prefix exist only on screen; the model values stay
        // bare.
        holder.jumlah.setText(persons.get(position).jumlah+" Mahasiswa");
        holder.pa.setText("PA:"+persons.get(position).pa);

        holder.id_class.setText(persons.get(position).getId_class());

        Picasso.with(context).load(Config.main_url+persons.get(position).getFoto()).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }
}
