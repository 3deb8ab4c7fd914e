/*
 * Hosts one learning or game screen chosen by the integer "position" extra, placing the matching
 * fragment into the BaseFrame container and logging a "user_activity" analytics event whose
 * "action" value names the section. Positions 1 to 18 each map to exactly one fragment. Any other
 * value, including a missing extra that reads as the default 0, matches no case, so the frame
 * stays empty and nothing is logged. Every case follows the same order: begin a transaction,
 * replace, commit, then log.
 */
package com.torvivan;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.torvivan.bengalikidsapp.R;
import com.torvivan.gallery.AnimalsFragment;
import com.torvivan.gallery.BarakhadiFragment;
import com.torvivan.gallery.BirdsFragment;
import com.torvivan.gallery.ColorFragment;
import com.torvivan.gallery.ComputersFragment;
import com.torvivan.gallery.DaysFragment;
import com.torvivan.gallery.EnglishFragment;
import com.torvivan.gallery.FlowerFragment;
import com.torvivan.gallery.FruitVegFragment;
import com.torvivan.gallery.GameMenuFragment;
import com.torvivan.gallery.BengaliMonthsFragment;
import com.torvivan.gallery.MathFragment;
import com.torvivan.gallery.MonthsFragment;
import com.torvivan.gallery.PlaybackFragment;
import com.torvivan.gallery.SeasonFragment;
import com.torvivan.gallery.ShapesFragment;
import com.torvivan.gallery.VarnamalaFragment;
import com.torvivan.gallery.VehicleFragment;
import com.torvivan.helpers.analytics.AnalyticsHelper;

/**
 * Extends FragmentActivity so that getSupportFragmentManager is available for the fragment swap in
 * onCreate.
 */
public class SubTaskActivity extends FragmentActivity {
    /**
     * Reassigned in whichever case runs. A FragmentTransaction can be committed only once, so each
     * case begins a fresh one rather than reusing an earlier value of this field.
     */
    private FragmentTransaction transaction;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_task);

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // The extra is read again on every onCreate, including after a rotation. The fragment
        // manager restores the earlier fragment in super.onCreate, then replace swaps in a new
        // instance, so that fragment's state is discarded and the analytics event is logged a
        // second time.
        switch (getIntent().getIntExtra("position", 0)) {
            case 1:
                transaction = getSupportFragmentManager().beginTransaction();
                VarnamalaFragment varnamala = new VarnamalaFragment();
                // replace, unlike add, removes any fragment already in BaseFrame, so the container
                // never holds two screens at once.
                transaction.replace(R.id.BaseFrame, varnamala);
                // commit schedules the change rather than applying it during this call, so the
                // fragment is attached after onCreate continues. The transaction is not added to
                // the back stack, so Back leaves the activity instead of undoing the replacement.
                transaction.commit();
                // Analytics labels are free text and are not derived from the fragment class, so
                // renaming a fragment leaves reports unchanged, while editing a label starts a
                // separate series.
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Kannada Varnmala");
                break;

            // Each case builds a new fragment with its no-argument constructor and passes no
            // arguments, so every fragment must set itself up without data from this activity.
            case 2:
                transaction = getSupportFragmentManager().beginTransaction();
                EnglishFragment englishFragment = new EnglishFragment();
                transaction.replace(R.id.BaseFrame, englishFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Alphabets");
                break;

            case 3:
                transaction = getSupportFragmentManager().beginTransaction();
                BarakhadiFragment barakhadiFragment = new BarakhadiFragment();
                transaction.replace(R.id.BaseFrame, barakhadiFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Kannada Barakhadi");
                break;

            case 4:
                transaction = getSupportFragmentManager().beginTransaction();
                MathFragment mathFragment = new MathFragment();
                transaction.replace(R.id.BaseFrame, mathFragment);
                transaction.commit();
                // This position shows MathFragment but is counted under the "Number" label, so
                // reports for it must be searched by that word.
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Number");
                break;

            case 5:
                transaction = getSupportFragmentManager().beginTransaction();
                BengaliMonthsFragment bengaliMonthsFragment = new BengaliMonthsFragment();
                transaction.replace(R.id.BaseFrame, bengaliMonthsFragment);
                transaction.commit();
                // The Bengali months screen logs "Month", while position 6 with MonthsFragment
                // logs "DayEng month". These two labels are the only way reports tell the two
                // month screens apart.
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Month");
                break;

            case 6:
                transaction = getSupportFragmentManager().beginTransaction();
                MonthsFragment monthsFragment = new MonthsFragment();
                transaction.replace(R.id.BaseFrame, monthsFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "DayEng month");
                break;

            case 7:
                transaction = getSupportFragmentManager().beginTransaction();
                DaysFragment daysFragment = new DaysFragment();
                transaction.replace(R.id.BaseFrame, daysFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Day");
                break;

            case 8:
                transaction = getSupportFragmentManager().beginTransaction();
                ShapesFragment shapesFragment = new ShapesFragment();
                transaction.replace(R.id.BaseFrame, shapesFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Shape");
                break;

            case 9:
                transaction = getSupportFragmentManager().beginTransaction();
                FruitVegFragment fruitVegFragment = new FruitVegFragment();
                transaction.replace(R.id.BaseFrame, fruitVegFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Fruits");
                break;

            case 10:
                transaction = getSupportFragmentManager().beginTransaction();
                FlowerFragment flowerFragment = new FlowerFragment();
                transaction.replace(R.id.BaseFrame, flowerFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Fower");
                break;

            case 11:
                transaction = getSupportFragmentManager().beginTransaction();
                VehicleFragment vehicleFragment = new VehicleFragment();
                transaction.replace(R.id.BaseFrame, vehicleFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Vehicle");
                break;

            case 12:
                transaction = getSupportFragmentManager().beginTransaction();
                BirdsFragment birdsFragment = new BirdsFragment();
                transaction.replace(R.id.BaseFrame, birdsFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Bird");
                break;

            case 13:
                transaction = getSupportFragmentManager().beginTransaction();
                AnimalsFragment animalsFragment = new AnimalsFragment();
                transaction.replace(R.id.BaseFrame, animalsFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Animal");
                break;

            case 14:
                transaction = getSupportFragmentManager().beginTransaction();
                ColorFragment colorFragment = new ColorFragment();
                transaction.replace(R.id.BaseFrame, colorFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Color");
                break;

            case 15:
                transaction = getSupportFragmentManager().beginTransaction();
                SeasonFragment seasonFragment = new SeasonFragment();
                transaction.replace(R.id.BaseFrame, seasonFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Season");
                break;

            case 16:
                transaction = getSupportFragmentManager().beginTransaction();
                ComputersFragment computersFragment = new ComputersFragment();
                transaction.replace(R.id.BaseFrame, computersFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "ComputerParts");
                break;

            case 17:
                transaction = getSupportFragmentManager().beginTransaction();
                PlaybackFragment playbackFragment = new PlaybackFragment();
                transaction.replace(R.id.BaseFrame, playbackFragment);
                transaction.commit();
                // PlaybackFragment is counted under the "Direction" label, not under a name drawn
                // from its class.
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Direction");
                break;

            // Position 18 is the highest value handled. Adding a section needs a new case number
            // here, and the caller must send that same number.
            case 18:
                transaction = getSupportFragmentManager().beginTransaction();
                GameMenuFragment gameMenuFragment = new GameMenuFragment();
                transaction.replace(R.id.BaseFrame, gameMenuFragment);
                transaction.commit();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Game");
                break;
        }
    }
}
