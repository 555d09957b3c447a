/*
 * Converts a date typed into three fields (day, month, year) between the Gregorian or Julian
 * calendar and the tabular Islamic (Hijri) calendar, going through a Julian day number each way.
 * onClickButton reads the fields as a Gregorian or Julian date and writes the Hijri day, month,
 * year and Arabic month name. onClickButton2 reads them as a Hijri date and writes the Gregorian
 * or Julian result. Both handlers read the same input views and write the same result views, so
 * whichever button ran last decides what is shown. OnClickButon3 opens a fixed web address.
 */
package brarirel.hijri_gregorian;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The activity keeps no fields, so every click re-reads the input views and recomputes from
 * scratch.
 */
public class Hijri_Gregorian extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any handler calls findViewById, because the views the handlers look
        // up come from this layout.
        setContentView(R.layout.activity_hijri__gregorian);
    }

    public void dateview(View v) {
        TextView d1 = findViewById(R.id.textView);
        TextView m1 = findViewById(R.id.textView2);
        TextView y1= findViewById(R.id.textView3);

        // Writes a fixed 9 into the same view that both converters use for the day result.
        d1.setText(Integer.toString(9));
    }

        /**
         * Converts the typed date to Hijri: one of two formulas turns it into a Julian day number,
         * then the shared tabular steps turn that number into a Hijri day, month and year.
         */
        public void onClickButton (View v) {
            EditText d = findViewById(R.id.editText);
            EditText m = findViewById(R.id.editText2);
            EditText y = findViewById(R.id.editText3);
            TextView d1 = findViewById(R.id.textView);
            TextView m1 = findViewById(R.id.textView2);
            TextView y1 = findViewById(R.id.textView4);
            TextView mv = findViewById(R.id.textView16);

            assert d != null;
            int num3, num2;
            double num1;
            // An empty field or non-digit text leaves the results as they are.
            try {
                // The fields are parsed in the order day, month, year, and the first one that
                // fails stops the conversion. Integer.parseInt also rejects values outside the int
                // range, and it accepts a leading sign.
                num3 = Integer.parseInt(d.getText().toString());
                assert m != null;
                num2 = Integer.parseInt(m.getText().toString());
                assert y != null;
                num1 = Integer.parseInt(y.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            //-----------------converte GtoJ--------------
            if (365 * num1 + 12 * num2 + (num3) > 577564) {
                // Reached when 365*year+12*month+day exceeds 577564; year 1582, month 10, day 15
                // gives 577565 and lands here, while day 14 gives exactly 577564 and goes to the
                // else branch. The integer division (num2-14)/12 is -1 for months 1 and 2 and 0
                // for months 3 to 12, which counts January and February against the previous year.
                int res1 = (int) ((1461 * (4800 + num1 + (int) ((num2 - 14) / 12))) / 4);
                int res2 = (367 * (num2 - 2 - 12 * (int) ((num2 - 14) / 12))) / 12;
                int res3 = (int) ((3 * ((int) ((4900 + num1 + (int) ((num2 - 14) / 12)) / 100))) / 4);
                int res4 = num3 - 32075;
                // res1+res2-res3+res4 is the Julian day number. For 2000-01-01 it is
                // 2483334+336-51-32074 = 2451545, and the offsets then make res5 = 513737.
                int res5 = res1 + res2 - res3 + res4 - 1948440 + 10632;
                // res6 counts whole blocks of 10631 days, and yearRes1 turns each block into 30
                // years. For 513737 this gives res6 = 48 and res7 = 3803.
                int res6 = (int) ((res5 - 1) / 10631);
                int res7 = res5 - (10631 * res6) + 354;
                int res8 = (int) ((10985 - res7) / 5316) * (int) (50 * res7 / 17719) + (int) (res7 / 5670) * (int) (43 * res7 / 15238);
                int res9 = res7 - (int) ((30 - res8) / 15) * (int) (17719 * res8 / 50) - (int) (res8 / 16) * (int) (15238 * res8 / 43) + 29;
                // Continuing 2000-01-01: res8 = 10 and res9 = 289, so the month is 6936/709 = 9,
                // the day is 289-265 = 24 and the year is 30*48+10-30 = 1420.
                int MonthRes1 = (int) ((24 * res9) / 709);
                int DayRes1 = res9 - (int) ((709 * MonthRes1) / 24);
                int yearRes1 = 30 * res6 + res8 - 30;
                d1.setText(Integer.toString(DayRes1));
                m1.setText(Integer.toString(MonthRes1));
                y1.setText(Integer.toString(yearRes1));
                // Each later test overwrites the name, so the last condition that holds wins;
                // month 9 ends on the ninth name. A month below 1 leaves the previous name in
                // place.
                if (MonthRes1 >= 1) {
                    mv.setText("محرم");
                }
                if (MonthRes1 >= 2) {
                    mv.setText("صفر");
                }
                if (MonthRes1 >= 3) {
                    mv.setText("ربيع الأول");
                }
                if (MonthRes1 >= 4) {
                    mv.setText("ربيع الثاني");
                }
                if (MonthRes1 >= 5) {
                    mv.setText("جمادى الأول");
                }
                if (MonthRes1 >= 6) {
                    mv.setText("جمادى الثاني");
                }
                if (MonthRes1 >= 7) {
                    mv.setText("رجب");
                }
                if (MonthRes1 >= 8) {
                    mv.setText("شعبان");
                }
                if (MonthRes1 >= 9) {
                    mv.setText("رمصان");
                }
                if (MonthRes1 >= 10) {
                    mv.setText("شوال");
                }
                if (MonthRes1 >= 11) {
                    mv.setText("ذو القعدة");
                }
                if (MonthRes1 >= 12) {
                    mv.setText("ذو الحجة");
                }

            } else {
                // Julian-calendar date to Julian day number. Here (num2-9)/7 is -1 for months 1
                // and 2 and 0 for the others. Because num1 is a double, divisions that involve it
                // are floating point and the casts truncate them.
                int res1 = (int) (367 * num1);
                int res2 = (int) ((7 * (5001 + num1 + (int) ((num2 - 9) / 7))) / 4);
                int res3 = (int) ((275 * num2) / 9);
                int res4 = num3;
                int res5 = res1 - res2 + res3 + res4 + 1729777;
                // From here on, the steps are the same tabular Hijri conversion as in the first
                // branch.
                int res6 = res5 - 1948440 + 10632;
                int res7 = (int) ((res6 - 1) / 10631);
                int res8 = res6 - (10631 * res7) + 354;
                int res9 = (int) ((10985 - res8) / 5316) * (int) (50 * res8 / 17719) + (int) (res8 / 5670) * (int) (43 * res8 / 15238);
                int res10 = res8 - (int) ((30 - res9) / 15) * (int) (17719 * res9 / 50) - (int) (res9 / 16) * (int) (15238 * res9 / 43) + 29;
                int MonthRes = (int) ((24 * res10) / 709);
                int DayRes = res10 - (int) ((709 * MonthRes) / 24);
                int yearRes = 30 * res7 + res9 - 30;

                d1.setText(Integer.toString(DayRes));
                m1.setText(Integer.toString(MonthRes));
                y1.setText(Integer.toString(yearRes));
                // Same overwrite cascade as the first branch.
                if (MonthRes >= 1) {
                    mv.setText("محرم");
                }
                if (MonthRes >= 2) {
                    mv.setText("صفر");
                }
                if (MonthRes >= 3) {
                    mv.setText("ربيع الأول");
                }
                if (MonthRes >= 4) {
                    mv.setText("ربيع الثاني");
                }
                if (MonthRes >= 5) {
                    mv.setText("جمادى الأول");
                }
                if (MonthRes >= 6) {
                    mv.setText("جمادى الثاني");
                }
                if (MonthRes >= 7) {
                    mv.setText("رجب");
                }
                if (MonthRes >= 8) {
                    mv.setText("شعبان");
                }
                if (MonthRes >= 9) {
                    mv.setText("رمصان");
                }
                if (MonthRes >= 10) {
                    mv.setText("شوال");
                }
                if (MonthRes >= 11) {
                    mv.setText("ذو القعدة");
                }
                if (MonthRes >= 12) {
                    mv.setText("ذو الحجة");
                }
            }
        }

    /**
     * Converts the typed date from Hijri to a Julian day number, then to the Gregorian calendar
     * or, for day numbers up to 2299160, to the Julian calendar.
     */
    public void onClickButton2(View v) {
        EditText d =  findViewById(R.id.editText);
        EditText m  = findViewById(R.id.editText2);
        EditText y  = findViewById(R.id.editText3);
        TextView d1  = findViewById(R.id.textView);
        TextView m1  = findViewById(R.id.textView2);
        TextView y1  = findViewById(R.id.textView4);
        TextView mv  = findViewById(R.id.textView16);
        assert d != null;
        int num3, num2, num1;
        // Empty or non-numeric input leaves the results as they are here as well.
        try {
            num3 = Integer.parseInt(d.getText().toString());
            assert m != null;
            num2 = Integer.parseInt(m.getText().toString());
            assert y != null;
            num1 = Integer.parseInt(y.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        //-----------------converte HtoJ--------------
        int res1 = 1948440;
        // 354 days per Hijri year. A very large year can overflow int here and in the sums below.
        int res2 = 354 * num1;
        // Adds the leap days accumulated before this year; for year 1420 this is 15623/30 = 520.
        int res3 = ((3 + 11 * num1) / 30);
        int res4 = 30 * num2;
        // Subtracts one day for every second month, so the months alternate between 30 and 29
        // days; month 9 gives 4. For day 24 of month 9 of year 1420, res6 becomes 2451545.
        int res5 = (num2 - 1) / 2;
        // res6 is the day number that both branches below convert.
        int res6 = (res2 + res3 + res4 - res5 + num3 + res1 - 385);

       // Only this branch sets a month name. The else branch clears it.
       if (res6 > 2299160) {
            //----from julian to gregorian--------
            int HgregRes1 = res6 + 68569;
            // Julian day number to Gregorian date. For 2451545: HgregRes1 = 2520114 and HgregRes2
            // = 68 counts 400-year blocks; HgregRes3 = 36465 days remain.
            int HgregRes2 = (int) ((4 * HgregRes1) / 146097);
            int HgregRes3 = HgregRes1 - (int) ((146097 * HgregRes2 + 3) / 4);
            int HgregRes4 = (int) (4000 * (HgregRes3 + 1) / 1461001);
            int HgregRes5 = HgregRes3 - (int) ((1461 * HgregRes4) / 4) + 31;
            // HgregRes5 = 337 is the day within a year that starts in March; 26960/2447 = 11
            // months in, leaving day 1.
            int HgregRes6 = (int) ((80 * HgregRes5) / 2447);
            int HgregRes7 = HgregRes5 - (int) ((2447 * HgregRes6) / 80);
            int HgregRes8 = (int) ((HgregRes6) / 11);
            // Month indices 11 and 12 wrap to January and February of the next year; HgregRes8 = 1
            // adds that year, so the trace gives day 1, month 1, year 100*19+99+1 = 2000.
            int HgregRes9 = HgregRes6 + 2 - 12 * HgregRes8;
            int HgregRes10 = 100 * (HgregRes2 - 49) + HgregRes4 + HgregRes8;
            d1.setText(Integer.toString(HgregRes7));
            m1.setText(Integer.toString(HgregRes9));
            y1.setText(Integer.toString(HgregRes10));
            // Arabic names of the Gregorian months, chosen by the same overwrite cascade as in
            // onClickButton.
            if (HgregRes9 >= 1) {
                mv.setText("كانون الثاني");
            }
            if (HgregRes9 >= 2) {
                mv.setText("شباط");
            }
            if (HgregRes9 >= 3) {
                mv.setText("آذار");
            }
            if (HgregRes9 >= 4) {
                mv.setText("نيسان");
            }
            if (HgregRes9 >= 5) {
                mv.setText("أيار");
            }
            if (HgregRes9 >= 6) {
                mv.setText("حزيران");
            }
            if (HgregRes9 >= 7) {
                mv.setText("تموز");
            }
            if (HgregRes9 >= 8) {
                mv.setText("أب");
            }
            if (HgregRes9 >= 9) {
                mv.setText("أيلول");
            }
            if (HgregRes9 >= 10) {
                mv.setText("تشرين أول");
            }
            if (HgregRes9 >= 11) {
                mv.setText("تشرين ثان");
            }
            if (HgregRes9 >= 12) {
                mv.setText("كانون أول");
            }
        } else {
            // julian day number to a date in the julian calendar
            int Hjres6 = 1402 + res6,
                    l = (Hjres6 - 1) / 1461,
                    l1 = Hjres6 - (1461 * l),
                    l2 = ((l1 - 1) / 365) - (l1 / 1461),
                    l3 = l1 - (365 * l2) + 30,
                    l4 = (80 * l3) / 2447,
                    DayHres = l3 - (2447 * l4) / 80,
                    l5 = l4 / 11,
                    MonthHres = l4 + 2 - (12 * l5),
                    YearHres = (4 * l) + l2 + l5 - 4716;

            mv.setText("");
            // The day, month and year here are Julian-calendar values computed from the same day
            // number.
            d1.setText(Integer.toString(DayHres));
            m1.setText(Integer.toString(MonthHres));
            y1.setText(Integer.toString(YearHres));
        }
   }

   /**
    * Opens a fixed web address.
    */
   public void OnClickButon3 (View v) {
        String url = "http://www.vendor.example/ukr";
       goToUrl(url);
    }
    private void goToUrl (String url) {
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this URI, and nothing here catches it.
        startActivity(launchBrowser);
    }

}
