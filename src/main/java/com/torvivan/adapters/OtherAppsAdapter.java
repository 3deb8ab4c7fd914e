/*
 * Lists other apps in a RecyclerView, binding each OtherApps entry's title and its image, loaded
 * with Picasso, into a holder inflated from categories_adapter. Each bind replays a button
 * animation on the row. It also installs a click listener that opens the entry's URL with
 * ACTION_VIEW.
 */
package com.torvivan.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.torvivan.Model.OtherApps;
import com.torvivan.bengalikidsapp.R;

import java.util.List;

public class OtherAppsAdapter extends RecyclerView.Adapter<OtherAppsAdapter.AppViewHolder> {
    Context context;
    List<OtherApps> apps;

    public OtherAppsAdapter(Context context, List<OtherApps> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, final int position) {
        holder.titleView.setText(apps.get(position).getTitle());
        Picasso.get().load(apps.get(position).getImage()).into(holder.iconView);
        // The animation restarts every time a row is bound, including when a recycled row scrolls
        // back into view.
        holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.btn_animation));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time, using the position captured when the row was
                // bound.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getUrl()));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity, such as an application context.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(browserIntent);
            }
        });
    }

    @Override
    @NonNull
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_adapter, parent, false);
        return new AppViewHolder(itemView);
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView);
            iconView = itemView.findViewById(R.id.imageView);

        }
    }
}
