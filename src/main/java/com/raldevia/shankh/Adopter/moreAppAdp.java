/*
 * Shows a list of MoreAppsData as RecyclerView rows. onCreateViewHolder inflates row_moreapps, and
 * ViewHolder looks up the icon and name views once per row view. onBindViewHolder then fills them
 * for the item at the position and sets a click that opens that item's market details page. The
 * list is held as given, so the row count follows its current size.
 */
package com.raldevia.shankh.Adopter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldevia.shankh.POJO.MoreAppsData;
import com.raldevia.shankh.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Rows of the more-apps list: the app's icon and name; a tap opens its store page.
 */
public class moreAppAdp extends RecyclerView.Adapter<moreAppAdp.ViewHolder> {

    Context context;
    ArrayList<MoreAppsData> arrayList;

    public moreAppAdp(Context context, ArrayList<MoreAppsData> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_moreapps, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MoreAppsData moreAppsData = arrayList.get(position);
        holder.txtAppName.setText(moreAppsData.getName());
        // Picasso loads the icon from the item's url asynchronously into the recycled holder's
        // image view.
        Picasso.with(context).load(moreAppsData.getUrl()).into(holder.imgAppIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + moreAppsData.getPKName())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAppIcon;
        TextView txtAppName;

        ViewHolder(View itemView) {
            super(itemView);
            imgAppIcon = itemView.findViewById(R.id.imgAppIcon);
            txtAppName = itemView.findViewById(R.id.txtAppName);
        }
    }
}
