package com.torvivan;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.e_2;
import androidx.fragment.app.w;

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
import com.torvivan.gallery.KannadaMonthsFragment;
import com.torvivan.gallery.MathFragment;
import com.torvivan.gallery.MonthsFragment;
import com.torvivan.gallery.PlaybackFragment;
import com.torvivan.gallery.SeasonFragment;
import com.torvivan.gallery.ShapesFragment;
import com.torvivan.gallery.VarnamalaFragment;
import com.torvivan.gallery.VehicleFragment;
import com.torvivan.helpers.analytics.AnalyticsHelper;

/**
 * Shows one learning section, chosen by the "position" extra, and logs which one was opened.
 */
public class SubTaskActivity extends e_2 {
    private w transaction;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain R.id.BaseFrame, the container that every case uses.
        setContentView(R.layout.activity_sub_task);

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // Positions run from 1 to 18. A missing extra reads as 0, which, like any value outside
        // that range, matches no case. The screen then shows no section and logs no event.
        switch (getIntent().getIntExtra("position", 0)) {
            case 1:
                transaction = B().m();
                VarnamalaFragment varnamala = new VarnamalaFragment();
                transaction.m(R.id.BaseFrame, varnamala);
                transaction.f();
                // Every case logs the same event name and key, and only this value tells the
                // sections apart. Changing a value splits that section's events across two labels.
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Kannada Varnmala");
                break;

            case 2:
                transaction = B().m();
                EnglishFragment englishFragement = new EnglishFragment();
                transaction.m(R.id.BaseFrame, englishFragement);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Alphabets");
                break;

            case 3:
                transaction = B().m();
                BarakhadiFragment barakhadiFragment = new BarakhadiFragment();
                transaction.m(R.id.BaseFrame, barakhadiFragment);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Kannada Barakhadi");
                break;

            case 4:
                transaction = B().m();
                MathFragment mathFragment = new MathFragment();
                transaction.m(R.id.BaseFrame, mathFragment);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Number");
                break;

            case 5:
                transaction = B().m();
                KannadaMonthsFragment kannadaMonthsFragment = new KannadaMonthsFragment();
                transaction.m(R.id.BaseFrame, kannadaMonthsFragment);
                transaction.f();
                // Positions 5 and 6 both show months. They are told apart in the log only by
                // "Month" here and "DayEng month" in the next case.
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Month");
                break;

            case 6:
                transaction = B().m();
                MonthsFragment monthsFragment = new MonthsFragment();
                transaction.m(R.id.BaseFrame, monthsFragment);
                transaction.f();
                // This label belongs to MonthsFragment, not to the days section at position 7.
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "DayEng month");
                break;

            case 7:
                transaction = B().m();
                DaysFragment daysFragment = new DaysFragment();
                transaction.m(R.id.BaseFrame, daysFragment);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Day");
                break;

            case 8:
                transaction = B().m();
                ShapesFragment shapesFragment = new ShapesFragment();
                transaction.m(R.id.BaseFrame, shapesFragment);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Shape");
                break;

            case 9:
                transaction = B().m();
                FruitVegFragment fruitVegFragment = new FruitVegFragment();
                transaction.m(R.id.BaseFrame, fruitVegFragment);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Fruits");
                break;

            case 10:
                transaction = B().m();
                FlowerFragment flowerFragment = new FlowerFragment();
                transaction.m(R.id.BaseFrame, flowerFragment);
                transaction.f();
                // The label is logged exactly as spelled. Altering it starts a separate value.
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Fower");
                break;

            case 11:
                transaction = B().m();
                VehicleFragment vehicleFragment = new VehicleFragment();
                transaction.m(R.id.BaseFrame, vehicleFragment);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Vehicle");
                break;

            case 12:
                transaction = B().m();
                BirdsFragment birdsFragment = new BirdsFragment();
                transaction.m(R.id.BaseFrame, birdsFragment);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Bird");
                break;

            case 13:
                transaction = B().m();
                AnimalsFragment animalsFragment = new AnimalsFragment();
                transaction.m(R.id.BaseFrame, animalsFragment);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Animal");
                break;

            case 14:
                transaction = B().m();
                ColorFragment colorFragment = new ColorFragment();
                transaction.m(R.id.BaseFrame, colorFragment);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Color");
                break;

            case 15:
                transaction = B().m();
                SeasonFragment seasonFragment = new SeasonFragment();
                transaction.m(R.id.BaseFrame, seasonFragment);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Season");
                break;

            case 16:
                transaction = B().m();
                ComputersFragment computersFragment = new ComputersFragment();
                transaction.m(R.id.BaseFrame, computersFragment);
                transaction.f();
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "ComputerParts");
                break;

            case 17:
                transaction = B().m();
                PlaybackFragment playbackFragment = new PlaybackFragment();
                transaction.m(R.id.BaseFrame, playbackFragment);
                transaction.f();
                // PlaybackFragment logs "Direction", so its events are found under that label, not
                // under the fragment's name.
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Direction");
                break;

            case 18:
                transaction = B().m();
                GameMenuFragment gameMenuFragment = new GameMenuFragment();
                transaction.m(R.id.BaseFrame, gameMenuFragment);
                transaction.f();
                // The last position, 18, opens the game menu.
                AnalyticsHelper.logEvent(SubTaskActivity.this, "user_activity", "action", "Game");
                break;
        }
    }
}
