/*
 * Binds lecturers from the other list (name and phone) into cards. Tapping a card opens
 * DetailDosen with "asal" set to "lain", which makes that screen hide the attendance card.
 */
package com.belvolor.jsclou.technolife.dosen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.R;

import java.util.List;

public class RVAdapterLain extends RecyclerView.Adapter<RVAdapterLain.AktifViewHolder> {
    List<ListDosenLain> dosenList;
    Context context;
    public String dosen ="lain";
    public RVAdapterLain(List<ListDosenLain> dosenList, Context context){
        this.dosenList = dosenList;
        this.context = context;
    }
    public RVAdapterLain(){
    }
    @Override
    public AktifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AktifViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AktifViewHolder holder, int position) {
        // Fields are read directly here, but through getters in the click handler; both come from
        // the same ListDosenLain entry.
        holder.nama.setText(dosenList.get(position).nama);
        holder.telp.setText(dosenList.get(position).telp);
    }

    @Override
    public int getItemCount() {
        return dosenList.size();
    }

    public class AktifViewHolder extends RecyclerView.ViewHolder {
        TextView nama, telp;
        CardView cv;
        TextView status;
        public AktifViewHolder(ViewGroup container) {
            super(LayoutInflater.from(container.getContext()).inflate(R.layout.list_dosen_lain, container, false));
            cv = (CardView) itemView.findViewById(R.id.cv);
            nama = (TextView) itemView.findViewById(R.id.nama_lain);
            telp = (TextView) itemView.findViewById(R.id.nomer_lain);
            status = (TextView) itemView.findViewById(R.id.status_lain);

            cv.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    // TwoFragment places a title layout ahead of this adapter in an RvJoiner, so
                    // the holder's position counts that title. Subtracting one gives the list
                    // index: the first lecturer sits at position 1 and maps to index 0.
                    b.putString("foto",dosenList.get(getPosition() - 1).getFoto());
                    b.putString("nama",dosenList.get(getPosition() - 1).getNama());
                    b.putString("telp",dosenList.get(getPosition() - 1).getTelp());
                    b.putString("email",dosenList.get(getPosition() - 1).getEmail());
                    // No id extra is added; DetailDosen reads id only when asal is not "lain".
                    b.putString("asal", "lain");
                    Intent i = new Intent(context, DetailDosen.class);
                    i.putExtras(b);
                    context.startActivity(i);
                }
            });
        }
    }
}
