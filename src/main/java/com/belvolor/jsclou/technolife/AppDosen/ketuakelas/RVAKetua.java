/*
 * Binds a list of ListKetuaKelas entries to rows of the list_ketua layout, one row per entry, and
 * wires each row's buttons to text or call the number shown. The adapter holds the list and a
 * Context. onCreateViewHolder builds an inner ViewHolder that inflates the row and looks up its
 * views. onBindViewHolder fills those views from the entry at the position, and the button
 * listeners use the adapter's Context to start activities.
 */
package com.belvolor.jsclou.technolife.AppDosen.ketuakelas;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RVAKetua extends  RecyclerView.Adapter<RVAKetua.ViewHolder>{
    List<ListKetuaKelas> kelasList;
    Context context;
    public RVAKetua(List<ListKetuaKelas> kelasList,Context context) {
        this.kelasList = kelasList;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same layout, inflated by the ViewHolder
        // constructor.
        return new ViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.namakelas.setText(kelasList.get(i).getNamakelas());
        viewHolder.ketuakelas.setText(kelasList.get(i).getKetuakelas());
        viewHolder.nohp.setText(kelasList.get(i).getNotelp());
        // An empty leader name replaces the text just set with a placeholder message.
        if(kelasList.get(i).getKetuakelas().isEmpty()){
            viewHolder.ketuakelas.setText("data belum di setting");
        }
        // An empty photo path shows the bundled profile image; otherwise the path is appended to
        // Config.main_url and Picasso loads it into the row.
        if(kelasList.get(i).getFotokelas().equals("")){
            viewHolder.ivpoto.setImageResource(R.drawable.profile);
        }else{
            Picasso.with(context).load(Config.main_url+kelasList.get(i).getFotokelas()).into(viewHolder.ivpoto);
        }
    }

    @Override
    public int getItemCount() {
        return kelasList.size();
    }

    /**
     * Non-static, so its click listeners can use the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivpoto;
        TextView namakelas;
        TextView ketuakelas;
        TextView nohp;
        ImageView btncall;
        ImageView btnsms;
        LinearLayout placetelp;
        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_ketua,parent,false));
            ivpoto=itemView.findViewById(R.id.person_photo);
            namakelas=itemView.findViewById(R.id.namakelas);
            ketuakelas=itemView.findViewById(R.id.ketua);
            nohp=itemView.findViewById(R.id.nomer);
            btncall=itemView.findViewById(R.id.btncall);
            btnsms=itemView.findViewById(R.id.btnsms);
            placetelp=itemView.findViewById(R.id.placetelp);

            // The listeners read nohp when clicked, so a recycled holder uses the number bound to
            // it most recently.
            btnsms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+nohp.getText()));
                        context.startActivity(intent);
                }
            });

            btncall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+nohp.getText()));
                        // ACTION_CALL dials directly and needs CALL_PHONE; without that permission
                        // the click does nothing.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        context.startActivity(callIntent);

                }
            });
        }
    }
}
