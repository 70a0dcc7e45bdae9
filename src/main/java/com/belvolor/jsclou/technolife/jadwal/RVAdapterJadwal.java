/*
 * Binds ListDetailJadwal entries into cards inflated from list_detail_jadwal, one card per list
 * element, with no click handling. Each card shows the start and end times joined by " - ", the
 * kelas value on a Button, and the matkul and dosen values as text.
 */
package com.belvolor.jsclou.technolife.jadwal;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.R;

import java.util.List;

public class RVAdapterJadwal extends RecyclerView.Adapter<RVAdapterJadwal.ViewHolder> {
    /**
     * As in RVAdapter, these field lookups run after super() has inflated the layout into
     * itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public CardView cv = (CardView)itemView.findViewById(R.id.cv);
        TextView jam = (TextView)itemView.findViewById(R.id.jam);
        Button kelas = (Button) itemView.findViewById(R.id.kelas_jam);
        TextView matkul = (TextView)itemView.findViewById(R.id.nama_matkul);
        TextView dosen = (TextView)itemView.findViewById(R.id.nama_dosen);

        public ViewHolder(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_detail_jadwal, parent, false));
        }
    }

    /**
     * The list is kept by reference, so getItemCount reads its live size and changes show once the
     * caller notifies the adapter.
     */
    List<ListDetailJadwal> listDetailJadwals;
    private Context context;

    public RVAdapterJadwal(List<ListDetailJadwal> listDetailJadwals, Context context){
        this.listDetailJadwals = listDetailJadwals;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Start and end come from separate getters, so "08:00" and "09:40" are shown as "08:00 -
        // 09:40".
        holder.jam.setText(listDetailJadwals.get(position).getJam_mulai()+" - "+listDetailJadwals.get(position).getJam_selesai());
        holder.kelas.setText(listDetailJadwals.get(position).getKelas());
        holder.matkul.setText(listDetailJadwals.get(position).getMatkul());
        holder.dosen.setText(listDetailJadwals.get(position).getDosen());
    }

    @Override
    public int getItemCount() {
        return listDetailJadwals.size();
    }
}
