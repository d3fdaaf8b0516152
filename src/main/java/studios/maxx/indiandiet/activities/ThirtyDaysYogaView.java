/*
 * Shows a 30-day grid of yoga day cards and starts NewYogaWorkout for the day the user taps.
 * onCreate reads the stored language, applies an "en" or "hi" locale, inflates the layout and
 * binds the thirty cards; bindViews then attaches one click listener per card. On every start and
 * resume, each card from day 2 onward is dimmed when the RecordsStore flag for the previous day is
 * false. The same flag decides whether a tap opens that day or only shows a toast. A successful
 * tap sends eleven GIF names, eleven titles, eleven times and the day word in an Intent, then
 * finishes this screen.
 */
package studios.maxx.indiandiet.activities;

import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Locale;

import studios.maxx.indiandiet.Extendit;
import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.workoutactivity.NewYogaWorkout;
import studios.maxx.indiandiet.utils.PreferenceStore;
import studios.maxx.indiandiet.utils.RecordsStore;

/**
 * The card fields are filled once by bindViews. The GIF list fields are replaced on every
 * getExerciseGifs call. The only other state the activity reads is what RecordsStore and
 * PreferenceStore return, so the grid's lock state is re-derived from storage each time it is
 * checked, not cached here.
 */
public class ThirtyDaysYogaView extends AppCompatActivity {

    /**
     * The thirty day cards are null until bindViews runs after setContentView. dimLockedCards and
     * every click listener dereference them, so no lifecycle step that touches them may run before
     * onCreate has inflated the layout. cardDay1 is never dimmed and never gated.
     */
    CardView cardDay1;
    CardView cardDay2;
    CardView cardDay3;
    CardView cardDay4;
    CardView cardDay5;
    CardView cardDay6;
    CardView cardDay7;
    CardView cardDay8;
    CardView cardDay9;
    CardView cardDay10;
    CardView cardDay11;
    CardView cardDay12;
    CardView cardDay13;
    CardView cardDay14;
    CardView cardDay15;
    CardView cardDay16;
    CardView cardDay17;
    CardView cardDay18;
    CardView cardDay19;
    CardView cardDay20;
    CardView cardDay21;
    CardView cardDay22;
    CardView cardDay23;
    CardView cardDay24;
    CardView cardDay25;
    CardView cardDay26;
    CardView cardDay27;
    CardView cardDay28;
    CardView cardDay29;
    CardView cardDay30;

    /**
     * Each per-day list is overwritten with a newly built list every time getExerciseGifs is asked
     * for that day word. The object returned, and then put into the Intent, is the same one stored
     * here. animGifsDay30 also receives the fallback list when the day word is not recognised.
     */
    ArrayList<String> animGifsDay1;
    ArrayList<String> animGifsDay2;
    ArrayList<String> animGifsDay3;
    ArrayList<String> animGifsDay4;
    ArrayList<String> animGifsDay5;
    ArrayList<String> animGifsDay6;
    ArrayList<String> animGifsDay7;
    ArrayList<String> animGifsDay8;
    ArrayList<String> animGifsDay9;
    ArrayList<String> animGifsDay10;
    ArrayList<String> animGifsDay11;
    ArrayList<String> animGifsDay12;
    ArrayList<String> animGifsDay13;
    ArrayList<String> animGifsDay14;
    ArrayList<String> animGifsDay15;
    ArrayList<String> animGifsDay16;
    ArrayList<String> animGifsDay17;
    ArrayList<String> animGifsDay18;
    ArrayList<String> animGifsDay19;
    ArrayList<String> animGifsDay20;
    ArrayList<String> animGifsDay21;
    ArrayList<String> animGifsDay22;
    ArrayList<String> animGifsDay23;
    ArrayList<String> animGifsDay24;
    ArrayList<String> animGifsDay25;
    ArrayList<String> animGifsDay26;
    ArrayList<String> animGifsDay27;
    ArrayList<String> animGifsDay28;
    ArrayList<String> animGifsDay29;
    ArrayList<String> animGifsDay30;

    /**
     * The steps run in a fixed order: store initialisation, window flags, locale, layout
     * inflation, then view binding. Each later step relies on an earlier one, as the comments
     * below explain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // Assigned in both branches below before use. It holds only "en" or "hi", never the raw
        // stored preference.
        String language;

        // RecordsStore is initialised with this activity before anything reads from it.
        // dimLockedCards, which onStart and onResume call right after onCreate, and the gate in
        // startDayWorkout both read day flags through it.
        RecordsStore.initialize(this);

        Window window = getWindow();
        window.setFlags(FLAG_LAYOUT_NO_LIMITS,FLAG_LAYOUT_NO_LIMITS);// let the window extend past the screen edges

        // PreferenceStore has to be ready before the "lang" lookup just below, and before
        // isEnglish is later consulted while building exercise titles at tap time.
        PreferenceStore.initialize(this);

        // equals is case-sensitive, so only an exact "en", or no stored value at all since the
        // default is "en", selects English. Any other stored string, for example "EN", "hi" or an
        // empty string, falls to the else branch and selects "hi".
        if (PreferenceStore.getString("lang", "en").equals("en")) {
            language = "en";
            // The locale is applied before setContentView so that the layout is inflated with
            // resources resolved for the chosen language rather than the device default.
            setAppLocale(Extendit.getAppContext(), language);
        }else{
            language = "hi";
            setAppLocale(Extendit.getAppContext(), language);
        }


        // Inflation must precede bindViews, because findViewById can only locate the cards once
        // this layout is the content view.
        setContentView(R.layout.activity_thirty_days_yoga_view);

        // Calling bindViews any earlier would leave every card null, and the setClickListeners
        // call at its end would then throw a NullPointerException on cardDay1.
        bindViews();

    }

    /**
     * Re-checks the day flags each time the activity becomes visible, so the dimming reflects
     * whatever RecordsStore holds at that moment.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // On a fresh launch onResume follows immediately and runs dimLockedCards again. The repeat
        // is harmless because the method only ever writes the same 0.5 alpha to the same cards.
        dimLockedCards();

    }

    /**
     * onResume also runs alone when the activity returns from a pause without being stopped, such
     * as after a dialog or partial cover, so the dimming is reapplied in that path too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dimLockedCards();
    }

    /**
     * Card N, for N from 2 to 30, is dimmed when the flag named by the word for day N-1 is false.
     * For example, cardDay5 checks "four" and cardDay30 checks "twentynine". A missing key reads
     * as false, so on a first run every card except cardDay1 drops to alpha 0.5. The method only
     * lowers alpha and never sets it back to 1, and no key named "thirty" is read here.
     */
    private void dimLockedCards() {

        // The keys are spelled-out day words that must stay identical to the previousDay strings
        // the listeners pass to startDayWorkout. If the spellings drifted apart, a card could look
        // unlocked while its tap is refused, or the reverse.
        if (!RecordsStore.getBoolean("one", false)) {
            cardDay2.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("two", false)) {
            cardDay3.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("three", false)) {
            cardDay4.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("four", false)) {
            cardDay5.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("five", false)) {
            cardDay6.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("six", false)) {
            cardDay7.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("seven", false)) {
            cardDay8.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("eight", false)) {
            cardDay9.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("nine", false)) {
            cardDay10.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("ten", false)) {
            cardDay11.setAlpha(0.5f);
        }

        // From here the words continue past ten ("eleven", "twelve", and so on). They are single
        // lower-case words with no hyphen or space, which is the same form used for the session
        // words and the gate keys.
        if (!RecordsStore.getBoolean("eleven", false)) {
            cardDay12.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("twelve", false)) {
            cardDay13.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("thirteen", false)) {
            cardDay14.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("fourteen", false)) {
            cardDay15.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("fifteen", false)) {
            cardDay16.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("sixteen", false)) {
            cardDay17.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("seventeen", false)) {
            cardDay18.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("eighteen", false)) {
            cardDay19.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("nineteen", false)) {
            cardDay20.setAlpha(0.5f);
        }

        // "twenty" gates day 21, and the compound words after it are written without a separator,
        // for example "twentyone" for day 22's gate.
        if (!RecordsStore.getBoolean("twenty", false)) {
            cardDay21.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("twentyone", false)) {
            cardDay22.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("twentytwo", false)) {
            cardDay23.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("twentythree", false)) {
            cardDay24.setAlpha(0.5f);
        }
        if (!RecordsStore.getBoolean("twentyfour", false)) {
            cardDay25.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("twentyfive", false)) {
            cardDay26.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("twentysix", false)) {
            cardDay27.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("twentyseven", false)) {
            cardDay28.setAlpha(0.5f);
        }

        if (!RecordsStore.getBoolean("twentyeight", false)) {
            cardDay29.setAlpha(0.5f);
        }

        // The last check covers day 30. There is no card 31, so the flag for the final day's own
        // word is never consulted by this screen.
        if (!RecordsStore.getBoolean("twentynine", false)) {
            cardDay30.setAlpha(0.5f);
        }

    }

    /**
     * Opens a day's workout only if the RecordsStore flag named by the previous day's word is
     * true. previousDay is the gate key and day is the session word for this day, e.g. day three
     * passes "two" and "three". A missing flag reads as false, so the day stays locked.
     */
    private void startDayWorkout(CardView card, String previousDay, String day, ArrayList<String> exerciseGifs) {

        // A missing flag reads as false, so a day whose predecessor was never recorded stays
        // closed. Only the immediately preceding day is checked; for example, day 5 opens when
        // "four" is true even if "two" is false.
        if (RecordsStore.getBoolean(previousDay, false)) {

            // Explicit Intent to NewYogaWorkout. The three lists put into it are built for the
            // same day word, and each holds eleven entries, so position i in "anim", "title" and
            // "time" refers to the same exercise slot.
            Intent i = new Intent(this, NewYogaWorkout.class);
            i.putStringArrayListExtra("anim", exerciseGifs);
            // The session extra carries the day word itself (for example "three"), not the gate
            // key passed as previousDay.
            i.putExtra("session", day);
            // Titles are built at tap time and call isEnglish, which reads the "lang" preference
            // afresh. A language change stored after onCreate therefore changes the titles even
            // though the locale was applied only once in onCreate.
            i.putStringArrayListExtra("title", getExerciseTitles(day));
            // A new list of eleven 15s is created for every launch, so the receiver never shares a
            // list with another launch.
            i.putIntegerArrayListExtra("time", defaultExerciseTimes());

            // The workout starts first and this activity finishes afterwards. Reaching the grid
            // again means creating a new instance, whose onCreate and onStart re-read every flag.
            startActivity(i);
            // Finishing removes the grid from the back stack, so pressing back inside the workout
            // does not return to this instance.
            finish();

        }
        else{

            // The message is a fixed English literal, so it appears in English even when the Hindi
            // locale was selected in onCreate.
            Toast.makeText(this, "Please complete previous day exercise first !", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Uses the same test as onCreate: it returns true only when the stored value is exactly "en"
     * or no value is stored, since the default is "en". Any other string counts as not English.
     */
    private boolean isEnglish() {

        boolean english = false;

        if (PreferenceStore.getString("lang", "en").equals("en")) {
            english = true;
        }

        return english;
    }

    /**
     * Returns a fresh list of eleven entries, each the value 15. Eleven matches the length of
     * every GIF list and every title list this class builds, so each exercise slot gets one time
     * value.
     */
    private ArrayList<Integer> defaultExerciseTimes() {

        ArrayList<Integer> timeList = new ArrayList<>();
        timeList.add(15);
        timeList.add(15);
        timeList.add(15);
        timeList.add(15);
        timeList.add(15);
        timeList.add(15);
        timeList.add(15);
        timeList.add(15);
        timeList.add(15);
        timeList.add(15);
        timeList.add(15);

        return timeList;

    }

    /**
     * Titles repeat on a ten-day cycle. The words for day N, N+10 and N+20 share a branch; for
     * example, "twelve" and "twentytwo" both take the "two" branch, and "twenty" and "thirty"
     * share the "ten" branch. English titles are the GIF file names without ".gif". A null day
     * throws a NullPointerException from equalsIgnoreCase, and matching ignores case, so "One"
     * behaves like "one".
     */
    private ArrayList<String> getExerciseTitles(String day) {

        ArrayList<String> titleList = new ArrayList<>();

        if (day.equalsIgnoreCase("one") || day.equalsIgnoreCase("eleven") || day.equalsIgnoreCase("twentyone")) {
            // isEnglish is evaluated inside each branch at call time, so the same day word can
            // yield English or Hindi lists depending on the current preference.
            if (isEnglish()) {
                titleList.add("yoga_adho_mukha_sukhasana");
                titleList.add("yoga_adho_mukha_svanasana");
                titleList.add("yoga_anahatasana");
                titleList.add("yoga_apanasana");
                titleList.add("yoga_ardha_purvottanasana");
                titleList.add("yoga_ardha_salabhasana_left");
                titleList.add("yoga_ardha_salabhasana_right");
                titleList.add("yoga_balasana");
                titleList.add("yoga_chakki_chalanasana");
                titleList.add("yoga_dandayamna_bharmanasana_left");
                titleList.add("yoga_dandayamna_bharmanasana_right");
            }
            else{
                // The Hindi list keeps the same eleven positions as the English list above, so
                // changing one side without the other would shift which title lines up with which
                // GIF.
                titleList.add("अधो मुख सुखासन");
                titleList.add("अधो मुख श्वानसन");
                titleList.add("अनाहतासन");
                titleList.add("अपानासन");
                titleList.add("अर्ध पुर्वोत्तासन");
                titleList.add("अर्ध सलाभासन - दाया");
                titleList.add("अर्ध सलाभासन - बाया");
                titleList.add("बलासन");
                titleList.add("चक्की चालनासन");
                titleList.add("दंडयमना भार्मनासन - दाया");
                titleList.add("दंडयमना भार्मनासन - बाया");
            }
        }

        else if (day.equalsIgnoreCase("two") || day.equalsIgnoreCase("twelve") || day.equalsIgnoreCase("twentytwo")) {
            // Covers days 2, 12 and 22. The list begins with four entries that also close the
            // day-1 group, so consecutive days overlap.
            if (isEnglish()) {
                titleList.add("yoga_balasana");
                titleList.add("yoga_chakki_chalanasana");
                titleList.add("yoga_dandayamna_bharmanasana_left");
                titleList.add("yoga_dandayamna_bharmanasana_right");
                titleList.add("yoga_janu_sirsasana_left");
                titleList.add("yoga_janu_sirsasana_right");
                titleList.add("yoga_jathara_parivartanasana");
                titleList.add("yoga_jhulana_lurhakanasana");
                titleList.add("yoga_kapalabhati_pranayama");
                titleList.add("yoga_katichakrasana");
                titleList.add("yoga_manibandha_chakrasana");
            }
            else{
                titleList.add("बलासन");
                titleList.add("चक्की चालनासन");
                titleList.add("दंडयमना भार्मनासन - दाया");
                titleList.add("दंडयमना भार्मनासन - बाया");
                titleList.add("जनु शीर्षासन - दाया");
                titleList.add("जनु शीर्षासन - बाया");
                titleList.add("जठर परिवर्तानासन");
                titleList.add("झूलन लुर्हकनासन");
                titleList.add("कपालभाती प्राणायाम");
                titleList.add("कटिचक्रासन");
                titleList.add("मणिबन्ध चक्रासन");
            }
        }

        else if (day.equalsIgnoreCase("three") || day.equalsIgnoreCase("thirteen") || day.equalsIgnoreCase("twentythree")) {
            // Covers days 3, 13 and 23. The last four entries repeat two names twice, which keeps
            // the list at eleven entries to stay aligned with the GIF list and the eleven times.
            if (isEnglish()) {
                titleList.add("yoga_janu_sirsasana_left");
                titleList.add("yoga_janu_sirsasana_right");
                titleList.add("yoga_jathara_parivartanasana");
                titleList.add("yoga_jhulana_lurhakanasana");
                titleList.add("yoga_kapalabhati_pranayama");
                titleList.add("yoga_katichakrasana");
                titleList.add("yoga_manibandha_chakrasana");
                titleList.add("yoga_marjaryasana");
                titleList.add("yoga_matsyasana");
                titleList.add("yoga_marjaryasana");
                titleList.add("yoga_matsyasana");
            }
            else{
                titleList.add("जनु शीर्षासन - दाया");
                titleList.add("जनु शीर्षासन - बाया");
                titleList.add("जठर परिवर्तानासन");
                titleList.add("झूलन लुर्हकनासन");
                titleList.add("कपालभाती प्राणायाम");
                titleList.add("कटिचक्रासन");
                titleList.add("मणिबन्ध चक्रासन");
                titleList.add("मर्जर्यासन");
                titleList.add("मत्स्यासन");
                titleList.add("मर्जर्यासन");
                titleList.add("मत्स्यासन");
            }
        }

        else if (day.equalsIgnoreCase("four") || day.equalsIgnoreCase("fourteen") || day.equalsIgnoreCase("twentyfour")) {
            // Covers days 4, 14 and 24, opening with five names that the day-3 group also
            // contains.
            if (isEnglish()) {
                titleList.add("yoga_kapalabhati_pranayama");
                titleList.add("yoga_katichakrasana");
                titleList.add("yoga_manibandha_chakrasana");
                titleList.add("yoga_marjaryasana");
                titleList.add("yoga_matsyasana");
                titleList.add("yoga_parsva_sukhasana_left");
                titleList.add("yoga_parsva_sukhasana_right");
                titleList.add("yoga_parsvottanasana_left");
                titleList.add("yoga_parsvottanasana_right");
                titleList.add("yoga_paschimottanasana_left");
                titleList.add("yoga_paschimottanasana_right");
            }
            else{
                titleList.add("कपालभाती प्राणायाम");
                titleList.add("कटिचक्रासन");
                titleList.add("मणिबन्ध चक्रासन");
                titleList.add("मर्जर्यासन");
                titleList.add("मत्स्यासन");
                titleList.add("पार्स्व सुखासन - दाया");
                titleList.add("पार्स्व सुखासन - बाया");
                titleList.add("पर्स्वोत्तासन - दाया");
                titleList.add("पर्स्वोत्तासन - बाया");
                titleList.add("पश्चिमोत्तासन - दाया");
                titleList.add("पश्चिमोत्तासन - बाया");
            }
        }

        else if (day.equalsIgnoreCase("five") || day.equalsIgnoreCase("fifteen") || day.equalsIgnoreCase("twentyfive")) {
            // Covers days 5, 15 and 25. It starts with the right-side entry only, unlike the left
            // and right pair that closes out the day-4 group.
            if (isEnglish()) {
                titleList.add("yoga_parsva_sukhasana_right");
                titleList.add("yoga_parsva_tadasana");
                titleList.add("yoga_parsvottanasana_left");
                titleList.add("yoga_parsvottanasana_right");
                titleList.add("yoga_paschimottanasana_left");
                titleList.add("yoga_paschimottanasana_right");
                titleList.add("yoga_pavanamuktasana");
                titleList.add("yoga_purvottanasana_left");
                titleList.add("yoga_purvottanasana_right");
                titleList.add("yoga_sasangasana");
                titleList.add("yoga_setu_bandha_sarvangasana");
            }
            else{
                titleList.add("पार्स्व सुखासन - बाया");
                titleList.add("पर्स्वो ताडासन");
                titleList.add("पर्स्वोत्तासन - दाया");
                titleList.add("पर्स्वोत्तासन - बाया");
                titleList.add("पश्चिमोत्तासन - दाया");
                titleList.add("पश्चिमोत्तासन - बाया");
                titleList.add("पवनमुक्तासन");
                titleList.add("पुर्वोत्तासन - दाया");
                titleList.add("पुर्वोत्तासन - बाया");
                titleList.add("ससंगासन");
                titleList.add("सेतु बांध सर्वांगासन");
            }
        }

        else if (day.equalsIgnoreCase("six") || day.equalsIgnoreCase("sixteen") || day.equalsIgnoreCase("twentysix")) {
            // Covers days 6, 16 and 26. The final entry repeats one that already appears in the
            // day-5 group, which brings the count to eleven.
            if (isEnglish()) {
                titleList.add("yoga_paschimottanasana_left");
                titleList.add("yoga_paschimottanasana_right");
                titleList.add("yoga_pavanamuktasana");
                titleList.add("yoga_purvottanasana_left");
                titleList.add("yoga_purvottanasana_right");
                titleList.add("yoga_sasangasana");
                titleList.add("yoga_setu_bandha_sarvangasana");
                titleList.add("yoga_skandha_chakra");
                titleList.add("yoga_skandha_chakrasana");
                titleList.add("yoga_surya_namaskara");
                titleList.add("yoga_parsva_tadasana");
            }
            else{
                titleList.add("पश्चिमोत्तासन - दाया");
                titleList.add("पश्चिमोत्तासन - बाया");
                titleList.add("पवनमुक्तासन");
                titleList.add("पुर्वोत्तासन - दाया");
                titleList.add("पुर्वोत्तासन - बाया");
                titleList.add("ससंगासन");
                titleList.add("सेतु बांध सर्वांगासन");
                titleList.add("स्कंध चक्र");
                titleList.add("स्कंध चक्रासन");
                titleList.add("सूर्य नमस्कार");
                titleList.add("पार्स्व ता\u095cासन");
            }
        }

        else if (day.equalsIgnoreCase("seven") || day.equalsIgnoreCase("seventeen") || day.equalsIgnoreCase("twentyseven")) {
            // Covers days 7, 17 and 27. The eleventh entry comes from the day-5 and day-6 groups
            // rather than continuing the sequence.
            if (isEnglish()) {
                titleList.add("yoga_sasangasana");
                titleList.add("yoga_setu_bandha_sarvangasana");
                titleList.add("yoga_skandha_chakra");
                titleList.add("yoga_skandha_chakrasana");
                titleList.add("yoga_supta_padangusthasana_left");
                titleList.add("yoga_supta_padangusthasana_right");
                titleList.add("yoga_surya_namaskara");
                titleList.add("yoga_tadasana");
                titleList.add("yoga_tiryaka_tadasana");
                titleList.add("yoga_trikonasana");
                titleList.add("yoga_pavanamuktasana");
            }
            else{
                titleList.add("ससंगासन");
                titleList.add("सेतु बांध सर्वांगासन");
                titleList.add("स्कंध चक्र");
                titleList.add("स्कंध चक्रासन");
                titleList.add("सुप्त पदंगुस्थासन - दाया");
                titleList.add("सुप्त पदंगुस्थासन - बाया");
                titleList.add("सूर्य नमस्कार");
                titleList.add("ता\u095cासन");
                titleList.add("तिर्यका ता\u095cासन");
                titleList.add("त्रिकोणासन");
                titleList.add("पवनमुक्तासन");
            }
        }

        else if (day.equalsIgnoreCase("eight") || day.equalsIgnoreCase("eighteen") || day.equalsIgnoreCase("twentyeight")) {
            // Covers days 8, 18 and 28, again finishing with a name carried over from earlier
            // groups to reach eleven.
            if (isEnglish()) {
                titleList.add("yoga_supta_padangusthasana_left");
                titleList.add("yoga_supta_padangusthasana_right");
                titleList.add("yoga_surya_namaskara");
                titleList.add("yoga_tadasana");
                titleList.add("yoga_tiryaka_tadasana");
                titleList.add("yoga_trikonasana");
                titleList.add("yoga_upavistha_konasana_left");
                titleList.add("yoga_upavistha_konasana_right");
                titleList.add("yoga_urdhva_hastasana");
                titleList.add("yoga_utkatasana");
                titleList.add("yoga_sasangasana");
            }
            else{
                titleList.add("सुप्त पदंगुस्थासन - दाया");
                titleList.add("सुप्त पदंगुस्थासन - बाया");
                titleList.add("सूर्य नमस्कार");
                titleList.add("ता\u095cासन");
                titleList.add("तिर्यका ता\u095cासन");
                titleList.add("त्रिकोणासन");
                titleList.add("उप्विस्था कोणासन - दाया");
                titleList.add("उप्विस्था कोणासन - बाया");
                titleList.add("उर्ध्वा हस्तासन");
                titleList.add("उत्कटासन");
                titleList.add("ससंगासन");
            }
        }

        else if (day.equalsIgnoreCase("nine") || day.equalsIgnoreCase("nineteen") || day.equalsIgnoreCase("twentynine")) {
            // Covers days 9, 19 and 29. The last two entries reuse a pair that first appears in
            // the day-7 group.
            if (isEnglish()) {
                titleList.add("yoga_tadasana");
                titleList.add("yoga_tiryaka_tadasana");
                titleList.add("yoga_trikonasana");
                titleList.add("yoga_uttanpadasana");
                titleList.add("yoga_utthita_trikonasana");
                titleList.add("yoga_utthita_trikonasana_left");
                titleList.add("yoga_vajrasana");
                titleList.add("yoga_virabhadrasana_left");
                titleList.add("yoga_virabhadrasana_right");
                titleList.add("yoga_supta_padangusthasana_left");
                titleList.add("yoga_supta_padangusthasana_right");
            }
            else{
                titleList.add("ता\u095cासन");
                titleList.add("तिर्यका ता\u095cासन");
                titleList.add("त्रिकोणासन");
                titleList.add("उत्तानपादासन");
                titleList.add("उत्थिता त्रिकोणासन");
                titleList.add("उत्थिता त्रिकोणासन - दाया");
                titleList.add("वज्रासन");
                titleList.add("वीरभद्रासन - दाया");
                titleList.add("वीरभद्रासन - बाया");
                titleList.add("सुप्त पदंगुस्थासन - दाया");
                titleList.add("सुप्त पदंगुस्थासन - बाया");
            }
        }

        else if (day.equalsIgnoreCase("ten") || day.equalsIgnoreCase("twenty") || day.equalsIgnoreCase("thirty")) {
            // Covers days 10, 20 and 30. "thirty" is matched only here; it is never a gate key in
            // this class.
            if (isEnglish()) {
                titleList.add("yoga_tadasana");
                titleList.add("yoga_uttanpadasana");
                titleList.add("yoga_utthita_trikonasana");
                titleList.add("yoga_utthita_trikonasana_left");
                titleList.add("yoga_vajrasana");
                titleList.add("yoga_virabhadrasana_left");
                titleList.add("yoga_virabhadrasana_right");
                titleList.add("yoga_vrikshasana_left");
                titleList.add("yoga_vrikshasana_right");
                titleList.add("yoga_vyaghrasana_left");
                titleList.add("yoga_vyaghrasana_right");
            }
            else{
                titleList.add("ता\u095cासन");
                titleList.add("उत्तानपादासन");
                titleList.add("उत्थिता त्रिकोणासन");
                titleList.add("उत्थिता त्रिकोणासन - दाया");
                titleList.add("वज्रासन");
                titleList.add("वीरभद्रासन - दाया");
                titleList.add("वीरभद्रासन - बाया");
                titleList.add("वृक्षासन - दाया");
                titleList.add("वृक्षासन - बाया");
                titleList.add("व्यघ्रासन - दाया");
                titleList.add("व्यघ्रासन - बाया");
            }
        }

        // unknown day: fall back to the English titles of the last session
        else {
            // The fallback has no Hindi branch, so an unrecognised day word always gets English
            // titles. These are the same eleven names as the fallback in getExerciseGifs without
            // ".gif", so both lists stay parallel.
            titleList.add("yoga_tadasana");
            titleList.add("yoga_uttanpadasana");
            titleList.add("yoga_utthita_trikonasana");
            titleList.add("yoga_utthita_trikonasana_left");
            titleList.add("yoga_vajrasana");
            titleList.add("yoga_virabhadrasana_left");
            titleList.add("yoga_virabhadrasana_right");
            titleList.add("yoga_vrikshasana_left");
            titleList.add("yoga_vrikshasana_right");
            titleList.add("yoga_vyaghrasana_left");
            titleList.add("yoga_vyaghrasana_right");
        }

        return titleList;
    }


    /**
     * Each field takes the card whose layout id is named by that day's word, using the ids exactly
     * as they exist in the layout, including ninteen and thirtyf. The assignments must all
     * complete before setClickListeners runs.
     */
    private void bindViews() {

        //day 01 cards

        cardDay1 = findViewById(R.id.one);

        //day 02 cards

        cardDay2 = findViewById(R.id.two);

        //day 03 cards

        cardDay3 = findViewById(R.id.three);

        //day 04 cards

        cardDay4 = findViewById(R.id.four);

        //day 05 cards

        cardDay5 = findViewById(R.id.five);

        //day 06 cards

        cardDay6 = findViewById(R.id.six);

        //day 07 cards

        cardDay7 = findViewById(R.id.seven);

        //day 08 cards

        cardDay8 = findViewById(R.id.eight);

        //day 09 cards

        cardDay9 = findViewById(R.id.nine);

        //day 10 cards

        cardDay10 = findViewById(R.id.ten);

        //day 11 cards

        cardDay11 = findViewById(R.id.eleven);

        //day 12 cards

        cardDay12 = findViewById(R.id.twelve);

        //day 13 cards

        cardDay13 = findViewById(R.id.thirteen);


        //day 14 cards

        cardDay14 = findViewById(R.id.fourteen);


        //day 15 cards

        cardDay15 = findViewById(R.id.fifteen);

        //day 16 cards

        cardDay16 = findViewById(R.id.sixteen);


        //day 17 cards

        cardDay17 = findViewById(R.id.seventeen);

        //day 18 cards

        cardDay18 = findViewById(R.id.eighteen);

        //day 19 cards

        cardDay19 = findViewById(R.id.ninteen);

        //day 20 cards

        cardDay20 = findViewById(R.id.twenty);


        //day 21 cards

        cardDay21 = findViewById(R.id.twentyone);

        //day 22 cards

        cardDay22 = findViewById(R.id.twentytwo);

        //day 23 cards

        cardDay23 = findViewById(R.id.twentythree);

        //day 24 cards

        cardDay24 = findViewById(R.id.twentyfour);

        //day 25 cards

        cardDay25 = findViewById(R.id.twentyfive);


        //day 26 cards

        cardDay26 = findViewById(R.id.twentysix);

        //day 27 cards

        cardDay27 = findViewById(R.id.twentyseven);

        //day 28 cards

        cardDay28 = findViewById(R.id.twentyeight);


        //day 29 cards

        cardDay29 = findViewById(R.id.twentynine);

        //day 30 cards

        cardDay30 = findViewById(R.id.thirtyf);


        // Placed last because every listener is attached to a card field assigned above. Moving
        // this call earlier would dereference null fields.
        setClickListeners();


    }

    /**
     * Builds a Locale from the language code ("en" or "hi"), makes it the JVM default, and writes
     * a Configuration carrying that locale into the base context's resources while keeping the
     * current display metrics. Later resource lookups through this activity then resolve against
     * that locale's qualified resources.
     */
    private void setAppLocale(Context context, String localeIn) {

        Locale locale = new Locale(localeIn);

        // setDefault changes the default for the whole process, so locale-sensitive formatting and
        // case conversion anywhere in the app follow this choice from now on.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // updateConfiguration affects the resources of the base context, which is why it is called
        // before the layout is inflated in onCreate.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Each day N listener builds the GIF list for N and passes the words for N-1 and N to
     * startDayWorkout. For example, tapping cardDay3 builds the "three" list, checks the flag
     * "two", and launches the session "three" only if that flag is true.
     */
    private void setClickListeners() {

        // Day 1 does not go through startDayWorkout and has no gate. It builds the same four
        // extras directly, so it opens even when RecordsStore holds no flags at all.
        cardDay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("one");

                    Intent i = new Intent(ThirtyDaysYogaView.this, NewYogaWorkout.class);
                    i.putStringArrayListExtra("anim", exerciseGifs);
                    // The extras are added in a different order than in startDayWorkout. That has
                    // no effect, because extras are looked up by key, not by position.
                    i.putStringArrayListExtra("title", getExerciseTitles("one"));
                    i.putIntegerArrayListExtra("time", defaultExerciseTimes());
                    i.putExtra("session", "one");

                    startActivity(i);
                    // As in startDayWorkout, the grid finishes right after the launch and is
                    // rebuilt from storage when it is next created.
                    finish();

            }
        });

        cardDay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The GIF list is built before the gate is checked, so a refused tap still
                // rebuilds animGifsDay2 and then simply discards the reference.
                ArrayList<String> exerciseGifs = getExerciseGifs("two");

                startDayWorkout(cardDay2, "one", "two", exerciseGifs);

            }
        });

        cardDay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("three");

                startDayWorkout(cardDay3, "two", "three", exerciseGifs);

            }
        });

        // Day 4 follows the same pattern: the flag "three" gates the session "four", and both
        // strings must match the words used in dimLockedCards and the title branches.
        cardDay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("four");

                startDayWorkout(cardDay4, "three", "four", exerciseGifs);

            }
        });

        cardDay5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("five");

                startDayWorkout(cardDay5, "four", "five", exerciseGifs);

            }
        });

        cardDay6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("six");

                startDayWorkout(cardDay6, "five", "six", exerciseGifs);

            }
        });

        cardDay7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("seven");

                startDayWorkout(cardDay7, "six", "seven", exerciseGifs);

            }
        });

        cardDay8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("eight");

                startDayWorkout(cardDay8, "seven", "eight", exerciseGifs);

            }
        });

        cardDay9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("nine");

                startDayWorkout(cardDay9, "eight", "nine", exerciseGifs);

            }
        });

        cardDay10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("ten");

                startDayWorkout(cardDay10, "nine", "ten", exerciseGifs);

            }
        });

        // Day 11 is gated by "ten". Its GIFs come from the "eleven" branch of getExerciseGifs, and
        // its titles come from the shared "one" group in getExerciseTitles.
        cardDay11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("eleven");

                startDayWorkout(cardDay11, "ten", "eleven", exerciseGifs);

            }
        });

        cardDay12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("twelve");

                startDayWorkout(cardDay12, "eleven", "twelve", exerciseGifs);

            }
        });

        cardDay13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("thirteen");

                startDayWorkout(cardDay13, "twelve", "thirteen", exerciseGifs);

            }
        });

        cardDay14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("fourteen");

                startDayWorkout(cardDay14, "thirteen", "fourteen", exerciseGifs);

            }
        });

        cardDay15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("fifteen");

                startDayWorkout(cardDay15, "fourteen", "fifteen", exerciseGifs);

            }
        });

        cardDay16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("sixteen");

                startDayWorkout(cardDay16, "fifteen", "sixteen", exerciseGifs);

            }
        });

        cardDay17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("seventeen");

                startDayWorkout(cardDay17, "sixteen", "seventeen", exerciseGifs);

            }
        });

        cardDay18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("eighteen");

                startDayWorkout(cardDay18, "seventeen", "eighteen", exerciseGifs);

            }
        });

        cardDay19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("nineteen");

                startDayWorkout(cardDay19, "eighteen", "nineteen", exerciseGifs);

            }
        });

        cardDay20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("twenty");

                startDayWorkout(cardDay20, "nineteen", "twenty", exerciseGifs);

            }
        });

        // Day 21 is gated by "twenty", the first compound-free word that is used as a gate key
        // after "nineteen".
        cardDay21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("twentyone");

                startDayWorkout(cardDay21, "twenty", "twentyone", exerciseGifs);

            }
        });

        cardDay22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("twentytwo");

                // Day 22 is gated by "twentyone" and launches session "twentytwo". Its titles
                // resolve through the "two" group of the ten-day cycle.
                startDayWorkout(cardDay21, "twentyone", "twentytwo", exerciseGifs);

            }
        });

        cardDay23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("twentythree");

                startDayWorkout(cardDay21, "twentytwo", "twentythree", exerciseGifs);

            }
        });

        cardDay24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("twentyfour");

                startDayWorkout(cardDay24, "twentythree", "twentyfour", exerciseGifs);

            }
        });

        cardDay25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("twentyfive");

                startDayWorkout(cardDay25, "twentyfour", "twentyfive", exerciseGifs);

            }
        });

        cardDay26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("twentysix");

                startDayWorkout(cardDay26, "twentyfive", "twentysix", exerciseGifs);

            }
        });

        cardDay27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("twentyseven");

                startDayWorkout(cardDay27, "twentysix", "twentyseven", exerciseGifs);

            }
        });

        cardDay28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("twentyeight");

                startDayWorkout(cardDay28, "twentyseven", "twentyeight", exerciseGifs);

            }
        });

        cardDay29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("twentynine");

                startDayWorkout(cardDay29, "twentyeight", "twentynine", exerciseGifs);

            }
        });

        // The last card is gated by "twentynine". Its titles come from the "ten" group, which also
        // covers "twenty" and "thirty".
        cardDay30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> exerciseGifs = getExerciseGifs("thirty");

                startDayWorkout(cardDay30, "twentynine", "thirty", exerciseGifs);

            }
        });

    }


    /**
     * Takes a single View and returns void, which is the signature Android requires for a method
     * named in a layout's android:onClick. The body is empty, so invoking it has no visible
     * effect.
     */
    public void NextActivityx(View view) {


    }

    /**
     * Matches the day word against each of the thirty spelled-out days, ignoring case. The
     * matching branch allocates a new list into that day's field and returns it. Contents repeat
     * every ten days; for example, the "eleven" and "twentyone" lists hold the same names as
     * "one". A null day throws a NullPointerException at the first equalsIgnoreCase call.
     */
    public ArrayList<String> getExerciseGifs(String day) {

        // Each entry is a file name ending in ".gif". Stripped of that suffix, it equals the
        // English title at the same position, which lets a maintainer check alignment between the
        // two methods.
        if (day.equalsIgnoreCase("one")) {

            animGifsDay1 = new ArrayList<>();
            animGifsDay1.add("yoga_adho_mukha_sukhasana.gif");
            animGifsDay1.add("yoga_adho_mukha_svanasana.gif");
            animGifsDay1.add("yoga_anahatasana.gif");
            animGifsDay1.add("yoga_apanasana.gif");
            animGifsDay1.add("yoga_ardha_purvottanasana.gif");
            animGifsDay1.add("yoga_ardha_salabhasana_left.gif");
            animGifsDay1.add("yoga_ardha_salabhasana_right.gif");
            animGifsDay1.add("yoga_balasana.gif");
            animGifsDay1.add("yoga_chakki_chalanasana.gif");
            animGifsDay1.add("yoga_dandayamna_bharmanasana_left.gif");
            animGifsDay1.add("yoga_dandayamna_bharmanasana_right.gif");

            return animGifsDay1;

        } else if (day.equalsIgnoreCase("two")) {

            animGifsDay2 = new ArrayList<>();
            animGifsDay2.add("yoga_balasana.gif");
            animGifsDay2.add("yoga_chakki_chalanasana.gif");
            animGifsDay2.add("yoga_dandayamna_bharmanasana_left.gif");
            animGifsDay2.add("yoga_dandayamna_bharmanasana_right.gif");
            animGifsDay2.add("yoga_janu_sirsasana_left.gif");
            animGifsDay2.add("yoga_janu_sirsasana_right.gif");
            animGifsDay2.add("yoga_jathara_parivartanasana.gif");
            animGifsDay2.add("yoga_jhulana_lurhakanasana.gif");
            animGifsDay2.add("yoga_kapalabhati_pranayama.gif");
            animGifsDay2.add("yoga_katichakrasana.gif");
            animGifsDay2.add("yoga_manibandha_chakrasana.gif");

            return animGifsDay2;

        } else if (day.equalsIgnoreCase("three")) {

            animGifsDay3 = new ArrayList<>();
            animGifsDay3.add("yoga_janu_sirsasana_left.gif");
            animGifsDay3.add("yoga_janu_sirsasana_right.gif");
            animGifsDay3.add("yoga_jathara_parivartanasana.gif");
            animGifsDay3.add("yoga_jhulana_lurhakanasana.gif");
            animGifsDay3.add("yoga_kapalabhati_pranayama.gif");
            animGifsDay3.add("yoga_katichakrasana.gif");
            animGifsDay3.add("yoga_manibandha_chakrasana.gif");
            animGifsDay3.add("yoga_marjaryasana.gif");
            animGifsDay3.add("yoga_matsyasana.gif");
            // The repeated names here mirror the repeats in the "three" title branch, which keeps
            // this list at eleven entries and in step with the titles and the eleven times.
            animGifsDay3.add("yoga_marjaryasana.gif");
            animGifsDay3.add("yoga_matsyasana.gif");

            return animGifsDay3;

        } else if (day.equalsIgnoreCase("four")) {

            animGifsDay4 = new ArrayList<>();
            animGifsDay4.add("yoga_kapalabhati_pranayama.gif");
            animGifsDay4.add("yoga_katichakrasana.gif");
            animGifsDay4.add("yoga_manibandha_chakrasana.gif");
            animGifsDay4.add("yoga_marjaryasana.gif");
            animGifsDay4.add("yoga_matsyasana.gif");
            animGifsDay4.add("yoga_parsva_sukhasana_left.gif");
            animGifsDay4.add("yoga_parsva_sukhasana_right.gif");
            animGifsDay4.add("yoga_parsvottanasana_left.gif");
            animGifsDay4.add("yoga_parsvottanasana_right.gif");
            animGifsDay4.add("yoga_paschimottanasana_left.gif");
            animGifsDay4.add("yoga_paschimottanasana_right.gif");

            return animGifsDay4;

        } else if (day.equalsIgnoreCase("five")) {

            animGifsDay5 = new ArrayList<>();
            animGifsDay5.add("yoga_parsva_sukhasana_right.gif");
            animGifsDay5.add("yoga_parsva_tadasana.gif");
            animGifsDay5.add("yoga_parsvottanasana_left.gif");
            animGifsDay5.add("yoga_parsvottanasana_right.gif");
            animGifsDay5.add("yoga_paschimottanasana_left.gif");
            animGifsDay5.add("yoga_paschimottanasana_right.gif");
            animGifsDay5.add("yoga_pavanamuktasana.gif");
            animGifsDay5.add("yoga_purvottanasana_left.gif");
            animGifsDay5.add("yoga_purvottanasana_right.gif");
            animGifsDay5.add("yoga_sasangasana.gif");
            animGifsDay5.add("yoga_setu_bandha_sarvangasana.gif");

            return animGifsDay5;

        } else if (day.equalsIgnoreCase("six")) {

            animGifsDay6 = new ArrayList<>();
            animGifsDay6.add("yoga_paschimottanasana_left.gif");
            animGifsDay6.add("yoga_paschimottanasana_right.gif");
            animGifsDay6.add("yoga_pavanamuktasana.gif");
            animGifsDay6.add("yoga_purvottanasana_left.gif");
            animGifsDay6.add("yoga_purvottanasana_right.gif");
            animGifsDay6.add("yoga_sasangasana.gif");
            animGifsDay6.add("yoga_setu_bandha_sarvangasana.gif");
            animGifsDay6.add("yoga_skandha_chakra.gif");
            animGifsDay6.add("yoga_skandha_chakrasana.gif");
            animGifsDay6.add("yoga_surya_namaskara.gif");
            animGifsDay6.add("yoga_parsva_tadasana.gif");

            return animGifsDay6;

        } else if (day.equalsIgnoreCase("seven")) {

            animGifsDay7 = new ArrayList<>();
            animGifsDay7.add("yoga_sasangasana.gif");
            animGifsDay7.add("yoga_setu_bandha_sarvangasana.gif");
            animGifsDay7.add("yoga_skandha_chakra.gif");
            animGifsDay7.add("yoga_skandha_chakrasana.gif");
            animGifsDay7.add("yoga_supta_padangusthasana_left.gif");
            animGifsDay7.add("yoga_supta_padangusthasana_right.gif");
            animGifsDay7.add("yoga_surya_namaskara.gif");
            animGifsDay7.add("yoga_tadasana.gif");
            animGifsDay7.add("yoga_tiryaka_tadasana.gif");
            animGifsDay7.add("yoga_trikonasana.gif");
            animGifsDay7.add("yoga_pavanamuktasana.gif");

            return animGifsDay7;

        } else if (day.equalsIgnoreCase("eight")) {

            animGifsDay8 = new ArrayList<>();
            animGifsDay8.add("yoga_supta_padangusthasana_left.gif");
            animGifsDay8.add("yoga_supta_padangusthasana_right.gif");
            animGifsDay8.add("yoga_surya_namaskara.gif");
            animGifsDay8.add("yoga_tadasana.gif");
            animGifsDay8.add("yoga_tiryaka_tadasana.gif");
            animGifsDay8.add("yoga_trikonasana.gif");
            animGifsDay8.add("yoga_upavistha_konasana_left.gif");
            animGifsDay8.add("yoga_upavistha_konasana_right.gif");
            animGifsDay8.add("yoga_urdhva_hastasana.gif");
            animGifsDay8.add("yoga_utkatasana.gif");
            animGifsDay8.add("yoga_sasangasana.gif");

            return animGifsDay8;

        } else if (day.equalsIgnoreCase("nine")) {

            animGifsDay9 = new ArrayList<>();
            animGifsDay9.add("yoga_tadasana.gif");
            animGifsDay9.add("yoga_tiryaka_tadasana.gif");
            animGifsDay9.add("yoga_trikonasana.gif");
            animGifsDay9.add("yoga_uttanpadasana.gif");
            animGifsDay9.add("yoga_utthita_trikonasana.gif");
            animGifsDay9.add("yoga_utthita_trikonasana_left.gif");
            animGifsDay9.add("yoga_vajrasana.gif");
            animGifsDay9.add("yoga_virabhadrasana_left.gif");
            animGifsDay9.add("yoga_virabhadrasana_right.gif");
            animGifsDay9.add("yoga_supta_padangusthasana_left.gif");
            animGifsDay9.add("yoga_supta_padangusthasana_right.gif");

            return animGifsDay9;

        } else if (day.equalsIgnoreCase("ten")) {

            animGifsDay10 = new ArrayList<>();
            animGifsDay10.add("yoga_tadasana.gif");
            animGifsDay10.add("yoga_uttanpadasana.gif");
            animGifsDay10.add("yoga_utthita_trikonasana.gif");
            animGifsDay10.add("yoga_utthita_trikonasana_left.gif");
            animGifsDay10.add("yoga_vajrasana.gif");
            animGifsDay10.add("yoga_virabhadrasana_left.gif");
            animGifsDay10.add("yoga_virabhadrasana_right.gif");
            animGifsDay10.add("yoga_vrikshasana_left.gif");
            animGifsDay10.add("yoga_vrikshasana_right.gif");
            animGifsDay10.add("yoga_vyaghrasana_left.gif");
            animGifsDay10.add("yoga_vyaghrasana_right.gif");

            return animGifsDay10;

        } else if (day.equalsIgnoreCase("eleven")) {

            // Same eleven names as the "one" list, but stored in its own field, so the two days
            // never share a list object.
            animGifsDay11 = new ArrayList<>();
            animGifsDay11.add("yoga_adho_mukha_sukhasana.gif");
            animGifsDay11.add("yoga_adho_mukha_svanasana.gif");
            animGifsDay11.add("yoga_anahatasana.gif");
            animGifsDay11.add("yoga_apanasana.gif");
            animGifsDay11.add("yoga_ardha_purvottanasana.gif");
            animGifsDay11.add("yoga_ardha_salabhasana_left.gif");
            animGifsDay11.add("yoga_ardha_salabhasana_right.gif");
            animGifsDay11.add("yoga_balasana.gif");
            animGifsDay11.add("yoga_chakki_chalanasana.gif");
            animGifsDay11.add("yoga_dandayamna_bharmanasana_left.gif");
            animGifsDay11.add("yoga_dandayamna_bharmanasana_right.gif");

            return animGifsDay11;

        } else if (day.equalsIgnoreCase("twelve")) {

            animGifsDay12 = new ArrayList<>();
            animGifsDay12.add("yoga_balasana.gif");
            animGifsDay12.add("yoga_chakki_chalanasana.gif");
            animGifsDay12.add("yoga_dandayamna_bharmanasana_left.gif");
            animGifsDay12.add("yoga_dandayamna_bharmanasana_right.gif");
            animGifsDay12.add("yoga_janu_sirsasana_left.gif");
            animGifsDay12.add("yoga_janu_sirsasana_right.gif");
            animGifsDay12.add("yoga_jathara_parivartanasana.gif");
            animGifsDay12.add("yoga_jhulana_lurhakanasana.gif");
            animGifsDay12.add("yoga_kapalabhati_pranayama.gif");
            animGifsDay12.add("yoga_katichakrasana.gif");
            animGifsDay12.add("yoga_manibandha_chakrasana.gif");

            return animGifsDay12;

        } else if (day.equalsIgnoreCase("thirteen")) {

            animGifsDay13 = new ArrayList<>();
            animGifsDay13.add("yoga_janu_sirsasana_left.gif");
            animGifsDay13.add("yoga_janu_sirsasana_right.gif");
            animGifsDay13.add("yoga_jathara_parivartanasana.gif");
            animGifsDay13.add("yoga_jhulana_lurhakanasana.gif");
            animGifsDay13.add("yoga_kapalabhati_pranayama.gif");
            animGifsDay13.add("yoga_katichakrasana.gif");
            animGifsDay13.add("yoga_manibandha_chakrasana.gif");
            animGifsDay13.add("yoga_marjaryasana.gif");
            animGifsDay13.add("yoga_matsyasana.gif");
            animGifsDay13.add("yoga_marjaryasana.gif");
            animGifsDay13.add("yoga_matsyasana.gif");

            return animGifsDay13;

        } else if (day.equalsIgnoreCase("fourteen")) {

            animGifsDay14 = new ArrayList<>();
            animGifsDay14.add("yoga_kapalabhati_pranayama.gif");
            animGifsDay14.add("yoga_katichakrasana.gif");
            animGifsDay14.add("yoga_manibandha_chakrasana.gif");
            animGifsDay14.add("yoga_marjaryasana.gif");
            animGifsDay14.add("yoga_matsyasana.gif");
            animGifsDay14.add("yoga_parsva_sukhasana_left.gif");
            animGifsDay14.add("yoga_parsva_sukhasana_right.gif");
            animGifsDay14.add("yoga_parsvottanasana_left.gif");
            animGifsDay14.add("yoga_parsvottanasana_right.gif");
            animGifsDay14.add("yoga_paschimottanasana_left.gif");
            animGifsDay14.add("yoga_paschimottanasana_right.gif");

            return animGifsDay14;

        } else if (day.equalsIgnoreCase("fifteen")) {

            animGifsDay15 = new ArrayList<>();
            animGifsDay15.add("yoga_parsva_sukhasana_right.gif");
            animGifsDay15.add("yoga_parsva_tadasana.gif");
            animGifsDay15.add("yoga_parsvottanasana_left.gif");
            animGifsDay15.add("yoga_parsvottanasana_right.gif");
            animGifsDay15.add("yoga_paschimottanasana_left.gif");
            animGifsDay15.add("yoga_paschimottanasana_right.gif");
            animGifsDay15.add("yoga_pavanamuktasana.gif");
            animGifsDay15.add("yoga_purvottanasana_left.gif");
            animGifsDay15.add("yoga_purvottanasana_right.gif");
            animGifsDay15.add("yoga_sasangasana.gif");
            animGifsDay15.add("yoga_setu_bandha_sarvangasana.gif");

            return animGifsDay15;

        } else if (day.equalsIgnoreCase("sixteen")) {

            animGifsDay16 = new ArrayList<>();
            animGifsDay16.add("yoga_paschimottanasana_left.gif");
            animGifsDay16.add("yoga_paschimottanasana_right.gif");
            animGifsDay16.add("yoga_pavanamuktasana.gif");
            animGifsDay16.add("yoga_purvottanasana_left.gif");
            animGifsDay16.add("yoga_purvottanasana_right.gif");
            animGifsDay16.add("yoga_sasangasana.gif");
            animGifsDay16.add("yoga_setu_bandha_sarvangasana.gif");
            animGifsDay16.add("yoga_skandha_chakra.gif");
            animGifsDay16.add("yoga_skandha_chakrasana.gif");
            animGifsDay16.add("yoga_surya_namaskara.gif");
            animGifsDay16.add("yoga_parsva_tadasana.gif");

            return animGifsDay16;

        } else if (day.equalsIgnoreCase("seventeen")) {

            animGifsDay17 = new ArrayList<>();
            animGifsDay17.add("yoga_sasangasana.gif");
            animGifsDay17.add("yoga_setu_bandha_sarvangasana.gif");
            animGifsDay17.add("yoga_skandha_chakra.gif");
            animGifsDay17.add("yoga_skandha_chakrasana.gif");
            animGifsDay17.add("yoga_supta_padangusthasana_left.gif");
            animGifsDay17.add("yoga_supta_padangusthasana_right.gif");
            animGifsDay17.add("yoga_surya_namaskara.gif");
            animGifsDay17.add("yoga_tadasana.gif");
            animGifsDay17.add("yoga_tiryaka_tadasana.gif");
            animGifsDay17.add("yoga_trikonasana.gif");
            animGifsDay17.add("yoga_pavanamuktasana.gif");

            return animGifsDay17;

        } else if (day.equalsIgnoreCase("eighteen")) {

            animGifsDay18 = new ArrayList<>();
            animGifsDay18.add("yoga_supta_padangusthasana_left.gif");
            animGifsDay18.add("yoga_supta_padangusthasana_right.gif");
            animGifsDay18.add("yoga_surya_namaskara.gif");
            animGifsDay18.add("yoga_tadasana.gif");
            animGifsDay18.add("yoga_tiryaka_tadasana.gif");
            animGifsDay18.add("yoga_trikonasana.gif");
            animGifsDay18.add("yoga_upavistha_konasana_left.gif");
            animGifsDay18.add("yoga_upavistha_konasana_right.gif");
            animGifsDay18.add("yoga_urdhva_hastasana.gif");
            animGifsDay18.add("yoga_utkatasana.gif");
            animGifsDay18.add("yoga_sasangasana.gif");

            return animGifsDay18;

        } else if (day.equalsIgnoreCase("nineteen")) {

            animGifsDay19 = new ArrayList<>();
            animGifsDay19.add("yoga_tadasana.gif");
            animGifsDay19.add("yoga_tiryaka_tadasana.gif");
            animGifsDay19.add("yoga_trikonasana.gif");
            animGifsDay19.add("yoga_uttanpadasana.gif");
            animGifsDay19.add("yoga_utthita_trikonasana.gif");
            animGifsDay19.add("yoga_utthita_trikonasana_left.gif");
            animGifsDay19.add("yoga_vajrasana.gif");
            animGifsDay19.add("yoga_virabhadrasana_left.gif");
            animGifsDay19.add("yoga_virabhadrasana_right.gif");
            animGifsDay19.add("yoga_supta_padangusthasana_left.gif");
            animGifsDay19.add("yoga_supta_padangusthasana_right.gif");

            return animGifsDay19;

        } else if (day.equalsIgnoreCase("twenty")) {

            animGifsDay20 = new ArrayList<>();
            animGifsDay20.add("yoga_tadasana.gif");
            animGifsDay20.add("yoga_uttanpadasana.gif");
            animGifsDay20.add("yoga_utthita_trikonasana.gif");
            animGifsDay20.add("yoga_utthita_trikonasana_left.gif");
            animGifsDay20.add("yoga_vajrasana.gif");
            animGifsDay20.add("yoga_virabhadrasana_left.gif");
            animGifsDay20.add("yoga_virabhadrasana_right.gif");
            animGifsDay20.add("yoga_vrikshasana_left.gif");
            animGifsDay20.add("yoga_vrikshasana_right.gif");
            animGifsDay20.add("yoga_vyaghrasana_left.gif");
            animGifsDay20.add("yoga_vyaghrasana_right.gif");

            return animGifsDay20;

        } else if (day.equalsIgnoreCase("twentyone")) {

            // Third occurrence of the first group, making day 21 identical in content to days 1
            // and 11.
            animGifsDay21 = new ArrayList<>();
            animGifsDay21.add("yoga_adho_mukha_sukhasana.gif");
            animGifsDay21.add("yoga_adho_mukha_svanasana.gif");
            animGifsDay21.add("yoga_anahatasana.gif");
            animGifsDay21.add("yoga_apanasana.gif");
            animGifsDay21.add("yoga_ardha_purvottanasana.gif");
            animGifsDay21.add("yoga_ardha_salabhasana_left.gif");
            animGifsDay21.add("yoga_ardha_salabhasana_right.gif");
            animGifsDay21.add("yoga_balasana.gif");
            animGifsDay21.add("yoga_chakki_chalanasana.gif");
            animGifsDay21.add("yoga_dandayamna_bharmanasana_left.gif");
            animGifsDay21.add("yoga_dandayamna_bharmanasana_right.gif");

            return animGifsDay21;

        } else if (day.equalsIgnoreCase("twentytwo")) {

            animGifsDay22 = new ArrayList<>();
            animGifsDay22.add("yoga_balasana.gif");
            animGifsDay22.add("yoga_chakki_chalanasana.gif");
            animGifsDay22.add("yoga_dandayamna_bharmanasana_left.gif");
            animGifsDay22.add("yoga_dandayamna_bharmanasana_right.gif");
            animGifsDay22.add("yoga_janu_sirsasana_left.gif");
            animGifsDay22.add("yoga_janu_sirsasana_right.gif");
            animGifsDay22.add("yoga_jathara_parivartanasana.gif");
            animGifsDay22.add("yoga_jhulana_lurhakanasana.gif");
            animGifsDay22.add("yoga_kapalabhati_pranayama.gif");
            animGifsDay22.add("yoga_katichakrasana.gif");
            animGifsDay22.add("yoga_manibandha_chakrasana.gif");

            return animGifsDay22;


        } else if (day.equalsIgnoreCase("twentythree")) {

            animGifsDay23 = new ArrayList<>();
            animGifsDay23.add("yoga_janu_sirsasana_left.gif");
            animGifsDay23.add("yoga_janu_sirsasana_right.gif");
            animGifsDay23.add("yoga_jathara_parivartanasana.gif");
            animGifsDay23.add("yoga_jhulana_lurhakanasana.gif");
            animGifsDay23.add("yoga_kapalabhati_pranayama.gif");
            animGifsDay23.add("yoga_katichakrasana.gif");
            animGifsDay23.add("yoga_manibandha_chakrasana.gif");
            animGifsDay23.add("yoga_marjaryasana.gif");
            animGifsDay23.add("yoga_matsyasana.gif");
            animGifsDay23.add("yoga_marjaryasana.gif");
            animGifsDay23.add("yoga_matsyasana.gif");

            return animGifsDay23;

        } else if (day.equalsIgnoreCase("twentyfour")) {

            animGifsDay24 = new ArrayList<>();
            animGifsDay24.add("yoga_kapalabhati_pranayama.gif");
            animGifsDay24.add("yoga_katichakrasana.gif");
            animGifsDay24.add("yoga_manibandha_chakrasana.gif");
            animGifsDay24.add("yoga_marjaryasana.gif");
            animGifsDay24.add("yoga_matsyasana.gif");
            animGifsDay24.add("yoga_parsva_sukhasana_left.gif");
            animGifsDay24.add("yoga_parsva_sukhasana_right.gif");
            animGifsDay24.add("yoga_parsvottanasana_left.gif");
            animGifsDay24.add("yoga_parsvottanasana_right.gif");
            animGifsDay24.add("yoga_paschimottanasana_left.gif");
            animGifsDay24.add("yoga_paschimottanasana_right.gif");

            return animGifsDay24;

        } else if (day.equalsIgnoreCase("twentyfive")) {

            animGifsDay25 = new ArrayList<>();
            animGifsDay25.add("yoga_parsva_sukhasana_right.gif");
            animGifsDay25.add("yoga_parsva_tadasana.gif");
            animGifsDay25.add("yoga_parsvottanasana_left.gif");
            animGifsDay25.add("yoga_parsvottanasana_right.gif");
            animGifsDay25.add("yoga_paschimottanasana_left.gif");
            animGifsDay25.add("yoga_paschimottanasana_right.gif");
            animGifsDay25.add("yoga_pavanamuktasana.gif");
            animGifsDay25.add("yoga_purvottanasana_left.gif");
            animGifsDay25.add("yoga_purvottanasana_right.gif");
            animGifsDay25.add("yoga_sasangasana.gif");
            animGifsDay25.add("yoga_setu_bandha_sarvangasana.gif");

            return animGifsDay25;

        } else if (day.equalsIgnoreCase("twentysix")) {

            animGifsDay26 = new ArrayList<>();
            animGifsDay26.add("yoga_paschimottanasana_left.gif");
            animGifsDay26.add("yoga_paschimottanasana_right.gif");
            animGifsDay26.add("yoga_pavanamuktasana.gif");
            animGifsDay26.add("yoga_purvottanasana_left.gif");
            animGifsDay26.add("yoga_purvottanasana_right.gif");
            animGifsDay26.add("yoga_sasangasana.gif");
            animGifsDay26.add("yoga_setu_bandha_sarvangasana.gif");
            animGifsDay26.add("yoga_skandha_chakra.gif");
            animGifsDay26.add("yoga_skandha_chakrasana.gif");
            animGifsDay26.add("yoga_surya_namaskara.gif");
            animGifsDay26.add("yoga_parsva_tadasana.gif");

            return animGifsDay26;


        } else if (day.equalsIgnoreCase("twentyseven")) {

            animGifsDay27 = new ArrayList<>();
            animGifsDay27.add("yoga_sasangasana.gif");
            animGifsDay27.add("yoga_setu_bandha_sarvangasana.gif");
            animGifsDay27.add("yoga_skandha_chakra.gif");
            animGifsDay27.add("yoga_skandha_chakrasana.gif");
            animGifsDay27.add("yoga_supta_padangusthasana_left.gif");
            animGifsDay27.add("yoga_supta_padangusthasana_right.gif");
            animGifsDay27.add("yoga_surya_namaskara.gif");
            animGifsDay27.add("yoga_tadasana.gif");
            animGifsDay27.add("yoga_tiryaka_tadasana.gif");
            animGifsDay27.add("yoga_trikonasana.gif");
            animGifsDay27.add("yoga_pavanamuktasana.gif");

            return animGifsDay27;

        } else if (day.equalsIgnoreCase("twentyeight")) {

            animGifsDay28 = new ArrayList<>();
            animGifsDay28.add("yoga_supta_padangusthasana_left.gif");
            animGifsDay28.add("yoga_supta_padangusthasana_right.gif");
            animGifsDay28.add("yoga_surya_namaskara.gif");
            animGifsDay28.add("yoga_tadasana.gif");
            animGifsDay28.add("yoga_tiryaka_tadasana.gif");
            animGifsDay28.add("yoga_trikonasana.gif");
            animGifsDay28.add("yoga_upavistha_konasana_left.gif");
            animGifsDay28.add("yoga_upavistha_konasana_right.gif");
            animGifsDay28.add("yoga_urdhva_hastasana.gif");
            animGifsDay28.add("yoga_utkatasana.gif");
            animGifsDay28.add("yoga_sasangasana.gif");

            return animGifsDay28;

        } else if (day.equalsIgnoreCase("twentynine")) {

            animGifsDay29 = new ArrayList<>();
            animGifsDay29.add("yoga_tadasana.gif");
            animGifsDay29.add("yoga_tiryaka_tadasana.gif");
            animGifsDay29.add("yoga_trikonasana.gif");
            animGifsDay29.add("yoga_uttanpadasana.gif");
            animGifsDay29.add("yoga_utthita_trikonasana.gif");
            animGifsDay29.add("yoga_utthita_trikonasana_left.gif");
            animGifsDay29.add("yoga_vajrasana.gif");
            animGifsDay29.add("yoga_virabhadrasana_left.gif");
            animGifsDay29.add("yoga_virabhadrasana_right.gif");
            animGifsDay29.add("yoga_supta_padangusthasana_left.gif");
            animGifsDay29.add("yoga_supta_padangusthasana_right.gif");

            return animGifsDay29;

        } else if (day.equalsIgnoreCase("thirty")) {

            // The list for "thirty" is identical to those for "ten" and "twenty", closing the
            // three-fold repetition of the ten-day pattern.
            animGifsDay30 = new ArrayList<>();
            animGifsDay30.add("yoga_tadasana.gif");
            animGifsDay30.add("yoga_uttanpadasana.gif");
            animGifsDay30.add("yoga_utthita_trikonasana.gif");
            animGifsDay30.add("yoga_utthita_trikonasana_left.gif");
            animGifsDay30.add("yoga_vajrasana.gif");
            animGifsDay30.add("yoga_virabhadrasana_left.gif");
            animGifsDay30.add("yoga_virabhadrasana_right.gif");
            animGifsDay30.add("yoga_vrikshasana_left.gif");
            animGifsDay30.add("yoga_vrikshasana_right.gif");
            animGifsDay30.add("yoga_vyaghrasana_left.gif");
            animGifsDay30.add("yoga_vyaghrasana_right.gif");

            return animGifsDay30;

        } else {

            // An unrecognised word reuses the day-30 contents and overwrites animGifsDay30 with a
            // new list, so any earlier day-30 list held in that field is replaced.
            animGifsDay30 = new ArrayList<>();
            animGifsDay30.add("yoga_tadasana.gif");
            animGifsDay30.add("yoga_uttanpadasana.gif");
            animGifsDay30.add("yoga_utthita_trikonasana.gif");
            animGifsDay30.add("yoga_utthita_trikonasana_left.gif");
            animGifsDay30.add("yoga_vajrasana.gif");
            animGifsDay30.add("yoga_virabhadrasana_left.gif");
            animGifsDay30.add("yoga_virabhadrasana_right.gif");
            animGifsDay30.add("yoga_vrikshasana_left.gif");
            animGifsDay30.add("yoga_vrikshasana_right.gif");
            animGifsDay30.add("yoga_vyaghrasana_left.gif");
            animGifsDay30.add("yoga_vyaghrasana_right.gif");

            return animGifsDay30;

        }
    }

    /**
     * Has the same View-parameter shape as an android:onClick handler. It closes this screen
     * without launching anything, so the user returns to whatever activity sits below it in the
     * task.
     */
    public void finishx(View view) {

        finish();

    }
}
