/*
 * Binds lecturer entries (name, phone, status) into cards. Tapping a card opens DetailDosen with
 * that lecturer's photo, name, phone, email and id, and "asal" is set to "aktif" so the detail
 * screen looks up today's attendance by that id.
 */
package com.belvolor.jsclou.technolife.dosen;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.R;

import java.util.List;

public class RVAdapterAktif extends RecyclerView.Adapter<RVAdapterAktif.AktifViewHolder> {
    List<ListDosen> dosenList;
    Context context;

    public RVAdapterAktif(Context context, List<ListDosen> dosenList){
        this.dosenList = dosenList;
        this.context = context;
    }
    /**
     * Leaves both fields unset, so a list must be assigned before the adapter is asked for its
     * count or binds a row.
     */
    public RVAdapterAktif(){
    }
    @Override
    public AktifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AktifViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AktifViewHolder holder, int position) {
        holder.nama.setText(dosenList.get(position).getNama());
        holder.telp.setText(dosenList.get(position).getTelp());
        holder.status.setText(dosenList.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return dosenList.size();
    }

    public class AktifViewHolder extends RecyclerView.ViewHolder {
        TextView nama, telp, status;
        View mark;
        CardView cv;
        public AktifViewHolder(ViewGroup container) {
            super(LayoutInflater.from(container.getContext()).inflate(R.layout.list_dosen_aktif, container, false));
            cv = (CardView) itemView.findViewById(R.id.cv);
            nama = (TextView) itemView.findViewById(R.id.nama_aktif);
            telp = (TextView) itemView.findViewById(R.id.nomer_aktif);
            status = (TextView) itemView.findViewById(R.id.status_aktif);
            mark = itemView.findViewById(R.id.mark);
            // The mark view's background must be a ColorDrawable, or this cast throws
            // ClassCastException.
            ColorDrawable color = (ColorDrawable) mark.getBackground();
            // Integer.toHexString gives the ARGB value, and substring(2) drops the two alpha
            // digits, so 0xFF3F51B5 becomes "ff3f51b5" and then "#3f51b5".
            String hexColor = "#"+Integer.toHexString(color.getColor()).substring(2);

            cv.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    // The list index is one less than the holder's position, so exactly one row
                    // must sit before this list's first item in the RecyclerView. Without it, a
                    // tap on the first card would ask for index -1.
                    b.putString("foto",dosenList.get(getPosition() - 1).getFoto());
                    b.putString("nama",dosenList.get(getPosition() - 1).getNama());
                    b.putString("telp",dosenList.get(getPosition() - 1).getTelp());
                    b.putString("email",dosenList.get(getPosition() - 1).getEmail());
                    b.putString("id",dosenList.get(getPosition() - 1).getId());
                    b.putString("asal","aktif");
                    Intent i = new Intent(context, DetailDosen.class);
                    i.putExtras(b);
                    context.startActivity(i);
                }
            });
        }
    }
}
