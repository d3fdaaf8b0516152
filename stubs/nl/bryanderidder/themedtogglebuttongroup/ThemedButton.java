// Stand-in for ThemedButton of the ThemedToggleButtonGroup library (nl.bryanderidder.themedtogglebuttongroup).
// That library is not served by Maven Central, so it is replaced by this clickable TextView,
// written from how the app calls it. The text comes from android:text in XML; the selected state
// shows as a filled background with light text, the unselected state as a light background with
// dark text.
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class ThemedButton extends TextView {

    private static final int SELECTED_BACKGROUND = 0xFF3F51B5;
    private static final int SELECTED_TEXT = 0xFFFFFFFF;
    private static final int UNSELECTED_BACKGROUND = 0xFFEEEEEE;
    private static final int UNSELECTED_TEXT = 0xFF424242;

    private final GradientDrawable background = new GradientDrawable();

    public ThemedButton(Context context) {
        super(context);
        init();
    }

    public ThemedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setFocusable(true);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(padding, padding / 2, padding, padding / 2);
        background.setCornerRadius(dp(8));
        setBackground(background);
        showState();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showState();
    }

    private void showState() {
        // setSelected can run from the TextView constructor, before the field is set.
        if (background == null) {
            return;
        }
        boolean selected = isSelected();
        background.setColor(selected ? SELECTED_BACKGROUND : UNSELECTED_BACKGROUND);
        setTextColor(selected ? SELECTED_TEXT : UNSELECTED_TEXT);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
