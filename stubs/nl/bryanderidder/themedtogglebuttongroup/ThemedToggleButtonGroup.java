// Stand-in for ThemedToggleButtonGroup of the ThemedToggleButtonGroup library (nl.bryanderidder.themedtogglebuttongroup).
// That library is not served by Maven Central, so it is replaced by this LinearLayout, written
// from how the app calls it. Tapping a ThemedButton child selects it alone and tells the listener;
// selectButton(id) selects by id without telling the listener.
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ThemedToggleButtonGroup extends LinearLayout {

    private Function1<ThemedButton, Unit> selectListener;

    private final View.OnClickListener childClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ThemedButton button = (ThemedButton) view;
            selectOnly(button);
            if (selectListener != null) {
                selectListener.invoke(button);
            }
        }
    };

    public ThemedToggleButtonGroup(Context context) {
        super(context);
    }

    public ThemedToggleButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemedToggleButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called with the tapped button each time a child is tapped. */
    public void setOnSelectListener(Function1<ThemedButton, Unit> listener) {
        selectListener = listener;
    }

    /** Selects the child button with this id and deselects the others; no such child, no change. */
    public void selectButton(int id) {
        View child = findViewById(id);
        if (child instanceof ThemedButton && child.getParent() == this) {
            selectOnly((ThemedButton) child);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ThemedButton) {
            child.setOnClickListener(childClick);
        }
    }

    private void selectOnly(ThemedButton chosen) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ThemedButton) {
                child.setSelected(child == chosen);
            }
        }
    }
}
