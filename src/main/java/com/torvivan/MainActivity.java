/*
 * Shows the home screen as a two-column grid of category cards built from an icon array and the
 * menu title strings. A remote config flag lets some cards span both columns. The options menu
 * toggles an info fragment, and infoShown records that state so that back presses show a hint
 * instead of the exit prompt. The no-ads item registers listeners with AdManager, and these route
 * through PremiumHelper into restartActivity.
 */
package com.torvivan;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvivan.adapters.Category;
import com.torvivan.adapters.HomeCardAdapter;
import com.torvivan.bengalikidsapp.R;
import com.torvivan.gallery.InfoFragment;
import com.torvivan.util.AdManager;
import com.torvivan.monetization.exit.prompt.ExitPrompter;
import com.torvivan.monetization.premium.PremiumHelper;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
	private String[] menuTitles;
	boolean infoShown;
    boolean resumed;
	ExitPrompter exitPrompter;
	
	/**
	 * If the user is already premium, restartActivity runs through runWithPremium. Otherwise the
	 * purchase flow is launched with restartActivity as its callback.
	 */
	private void restartWithAd() {
		if (PremiumHelper.isPremium()) {
			PremiumHelper.runWithPremium(this::restartActivity);
		} else {
			PremiumHelper.launchPurchase(this, this::restartActivity);
		}
	}
	
	private void restartWithPrompt() {
		PremiumHelper.launchPurchase(this, this::restartActivity);
	}
	
	/**
	 * Finishing and starting a new instance rebuilds the screen and its options menu, so the
	 * premium check in onCreateOptionsMenu runs again.
	 */
	private void restartActivity() {
		finish();
		this.startActivity(new Intent(this, MainActivity.class));
	}

	public ArrayList<Category> buildItems() {
        final ArrayList<Category> items = new ArrayList<>();

		// Each icon is paired with the title at the same index, so menuTitles must be loaded first
		// and must have at least as many entries as the icon array. An entry that is not a
		// resource yields the default id 1.
		TypedArray iconTypedArray = getResources().obtainTypedArray( R.array.iconimg);
        for(int i=0; i < iconTypedArray.length(); i++){
            items.add(new Category(iconTypedArray.getResourceId(i, 1),menuTitles[i]));
        }
        iconTypedArray.recycle();
        return items;
    }

	@Override
	public void onBackPressed() {
		// While the info fragment is open, the user is told to close it with its button rather
		// than being offered an exit.
		if(infoShown){
			Toast.makeText(getApplication(), "Click on 'i' Button Again.",
					Toast.LENGTH_SHORT).show();
		} else {
			exitPrompter.show();
		}
	}

	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The fullscreen flag is set before super.onCreate and setContentView so the window starts
    	// without the status bar.
    	this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        exitPrompter = ExitPrompter.create(this);
        
        ActionBar actionBar=getSupportActionBar();
         
        actionBar.setIcon(R.drawable.ic_launcher);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        
        // This must come before buildItems below, which indexes these titles.
        menuTitles = getResources().getStringArray(R.array.menu);
	    
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        HomeCardAdapter homeCardAdapter = new HomeCardAdapter(remoteConfig, buildItems());

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
		// With the flag on, items of view type 0 take one of the two columns and all other types
		// span the full width. With it off, every item takes one column.
		if (remoteConfig.getBoolean("show_gamezop_cards_bangla")) {
			layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // number of columns taken up by position
				@Override
                public int getSpanSize(int position) {
                     return (homeCardAdapter.getItemViewType(position) == 0 )? 1 : 2;
                }
            });
		}
		recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeCardAdapter);

	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
		// For premium users the second item of the inflated menu is hidden.
		if (PremiumHelper.isPremium()) {
			menu.getItem(1).setVisible(false);
		}
        return true;
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
        if (id == R.id.action_info) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            InfoFragment infoFragment = (InfoFragment) fragmentManager
                    .findFragmentByTag("tag");
            // The fragment is found by its tag. If it is absent it is added, and if present it is
            // removed, so each tap toggles it and keeps infoShown in step.
            if (infoFragment == null) {
                fragmentTransaction.add(R.id.frame_container,
                        new InfoFragment(), "tag");
                fragmentTransaction
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                infoShown=true;
            } else {
                fragmentTransaction.remove(infoFragment);
                fragmentTransaction
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                infoShown=false;
            }
            fragmentTransaction.commit();
        } else if (id == R.id.no_ads) {
			// This only registers callbacks. Nothing restarts until AdManager invokes one of them.
			AdManager.setStateListener(this::restartWithAd);
			AdManager.setPurchaseListener(this::restartWithPrompt);
		}
        return true;
    }

    @Override
    public void onResume() {
    	resumed = true;
        super.onResume();
    }

}
