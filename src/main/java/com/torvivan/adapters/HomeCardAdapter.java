/*
 * Feeds a RecyclerView of category cards, plus one game card inserted halfway when the
 * remote-config flag show_gamezop_cards_bangla is true. Category cards load their image from the
 * category id with Glide and play a title sound on tap. After a delay they open a sub-task screen
 * or the drawing screen, or at once a store page, depending on the category's index in the shared
 * category list. A click counter shared by the grid holders lets a delayed open show an AdManager
 * ad instead. The game card opens its link through AppLinks.
 */
package com.torvivan.adapters;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvivan.Drawing;
import com.torvivan.SubTaskActivity;
import com.torvivan.bengalikidsapp.R;
import com.torvivan.util.AppLinks;
import com.torvivan.util.AdManager;

import java.util.ArrayList;
import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_ITEM = 0;
    private final int VIEW_IN_APP = 1;
    private final ArrayList<Object> items = new ArrayList<>();
    private final FirebaseRemoteConfig remoteConfig;
    /**
     * This list is static, so bind uses the list from the most recently constructed adapter to
     * look up indexes. Category does not override equals, so indexOf matches by identity.
     */
    private static List<Category> categories;
    /**
     * This player is static, so a new tap can release the player left by an earlier tap from any
     * holder.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Counts taps across every card, including index 19. It is reset only when a delayed open
     * finds three or more.
     */
    private int clickCount;


    public HomeCardAdapter(FirebaseRemoteConfig remoteConfig, ArrayList<Category> categories) {
        this.remoteConfig = remoteConfig;
        this.items.addAll(categories);
        HomeCardAdapter.categories = categories;
        // The plain Object marker goes at categories.size()/2. For 20 categories that is position
        // 10, and later categories shift down one in items.
        if (remoteConfig.getBoolean("show_gamezop_cards_bangla")) {
            items.add(categories.size() / 2, new Object());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With the flag on, the marker is the only non-Category item, so it alone gets the game
        // card type.
        if (remoteConfig.getBoolean("show_gamezop_cards_bangla")) {
            return items.get(position) instanceof Category ? VIEW_ITEM : VIEW_IN_APP;
        }
        return VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Game card holders need no binding, because their click listener is set when the holder
        // is created.
        if (viewHolder instanceof GridViewHolder) {
            ((GridViewHolder) viewHolder).bind((Category) items.get(viewHolder.getAdapterPosition()));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_grid, parent, false);
            return new GridViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamezop_card, parent, false);
            return new GamezopViewHolder(view);
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView titleView;
        private final Context context;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            titleView = itemView.findViewById(R.id.grid_text);
            imageView = itemView.findViewById(R.id.grid_image);
        }

        public void bind(Category category) {
            // The index comes from the shared categories list, not the adapter position. This way
            // the inserted game card does not change which sound or screen a category maps to.
            final int index = categories.indexOf(category);
            Glide.with(this.itemView).load(category.getCatId()).into(imageView);
            titleView.setText(category.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickCount++;
                    int delay;
                    // Indexes 0 to 5 wait 1900 ms before opening, and later indexes wait 1000 ms.
                    if (index > 5) {
                        delay = 1000;
                    } else {
                        delay = 1900;
                    }
                    if (index != 18 && index != 19) {//title pages not have voice
                        // The previous player is released before a new one replaces it.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        // Indexes 0 to 17 map in order to title1 to title18; for example, index 4
                        // plays title5.
                        int resId = new int[]{
                                R.raw.title1, R.raw.title2, R.raw.title3, R.raw.title4,
                                R.raw.title5, R.raw.title6, R.raw.title7, R.raw.title8,
                                R.raw.title9, R.raw.title10, R.raw.title11, R.raw.title12,
                                R.raw.title13, R.raw.title14, R.raw.title15, R.raw.title16,
                                R.raw.title17, R.raw.title18
                        }[index];
                        mediaPlayer = MediaPlayer.create(context, resId);
                        mediaPlayer.start();
                    }
                    // Index 19 opens the store page at once, with no delay or ad check.
                    if (index == 19) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                        context.startActivity(browserIntent);
                    } else {
                        // The no-argument Handler binds to the looper of the click's thread, the
                        // main thread, so the runnable runs there after the delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // every third click may show an ad instead of opening the card
                                if (clickCount >= 3) {
                                    if (AdManager.isReady()) {
                                        AdManager.show();
                                    } else {
                                        openTarget(context, index);
                                    }
                                    clickCount = 0;
                                } else {
                                    openTarget(context, index);
                                }
                            }
                        }, delay);
                    }
                }
            });

        }

        /**
         * Index 18 opens Drawing with its own index as the position. Every other index opens
         * SubTaskActivity with a one-based position; for example, index 0 sends 1.
         */
        void openTarget(Context ctx, int index) {
            if (index == 18) {
                Intent in = new Intent();
                in.putExtra("position", index);
                in.setClass(ctx, Drawing.class);
                ctx.startActivity(in);
            } else {
                ctx.startActivity(new Intent(ctx, SubTaskActivity.class).putExtra("position", index + 1));
            }
        }
    }

    /**
     * The click listener is attached once per holder, since this card has no per-position data.
     */
    static class GamezopViewHolder extends RecyclerView.ViewHolder {

        public GamezopViewHolder(@NonNull View itemView) {
            super(itemView);
            MaterialCardView cardView = itemView.findViewById(R.id.cardView);
            cardView.setOnClickListener(view -> AppLinks.openGamezop(itemView.getContext()));
        }
    }
}
