/*
 * Exercises dialogCommon on top of a launched activity. Each test sets a title, message, buttons
 * or type, shows the dialog, and then reads its views by id. Together they pin which rows are
 * hidden for empty input, which background a lone button gets, the colours PHONE_DIALOG applies on
 * show, and that a button with a listener leaves the dialog open while a button without one
 * dismisses it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.herocoll.tppn.R;

import org.junit.Before;
import org.junit.Test;

public class DialogCommonTest extends AppTestBase {
    private dialogCommon dialog;

    @Before
    public void start() {
        launch();
        // Built on the launched activity so the dialog has a window to show in.
        dialog = new dialogCommon(activity);
    }

    private TextView text(int id) {
        return dialog.findViewById(id);
    }

    private int visibility(int id) {
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void showsWhatWasSet() {
        dialog.setTitle("Quit?");
        dialog.setMessage("Progress is saved.");
        dialog.setPositiveButton("Yes", null);
        // A string resource id works as well as text; this one resolves to the app name, tppn.
        dialog.setNegativeButton(R.string.app_name, null);
        dialog.show();

        assertEquals("Quit?", text(R.id.my_dialog_title_to_tv_abroad_id).getText().toString());
        assertEquals("Progress is saved.", text(R.id.dialog_my_content_tv_abroad_id).getText().toString());
        assertEquals("Yes", text(R.id.positive_my_btn_tv_abroad_id_abroad_id).getText().toString());
        assertEquals("tppn", text(R.id.negative_my_btn_tv_abroad_id).getText().toString());
        assertEquals(View.VISIBLE, visibility(R.id.dialog_my_title_rl_abroad_id));
        assertEquals(View.VISIBLE, visibility(R.id.ll_my_btn_abroad_id));
        // When the button row is present the margin view is gone; the next test shows the reverse
        // when there are no buttons.
        assertEquals(View.GONE, visibility(R.id.view_my_margin_abroad_id));
    }

    @Test
    public void emptyTitleAndMessageAreIgnoredAndNoButtonsHideTheRow() {
        dialog.setTitle("");
        // The cast selects the String overload; null is handled like the empty title and hides its
        // row.
        dialog.setMessage((String) null);
        dialog.show();

        assertEquals(View.GONE, visibility(R.id.dialog_my_title_rl_abroad_id));
        assertEquals(View.GONE, visibility(R.id.dialog_my_content_ll_abroad_id));
        assertEquals(View.GONE, visibility(R.id.ll_my_btn_abroad_id));
        assertEquals(View.VISIBLE, visibility(R.id.view_my_margin_abroad_id));
    }

    @Test
    public void oneButtonGetsTheRoundedSelector() {
        dialog.setPositiveButton("OK", null);
        dialog.show();

        // getCreatedFromResId reports which drawable resource the background was inflated from.
        assertEquals(R.drawable.my_radius_bg_to_selector,
                shadowOf(text(R.id.positive_my_btn_tv_abroad_id_abroad_id).getBackground()).getCreatedFromResId());
    }

    @Test
    public void phoneDialogAppliesItsColoursOnShow() {
        dialog.setType(dialogCommon.DialogType.PHONE_DIALOG);
        dialog.setMessage("555-0100");
        dialog.setPositiveButton("Call", null);
        dialog.setNegativeButton("Cancel", null);
        dialog.show();

        // Compared as packed ARGB ints, in the form getCurrentTextColor returns them.
        assertEquals(0xFF3CC771, text(R.id.positive_my_btn_tv_abroad_id_abroad_id).getCurrentTextColor());
        assertEquals(0xFF999999, text(R.id.negative_my_btn_tv_abroad_id).getCurrentTextColor());
        assertEquals(0xFF0076FF, text(R.id.dialog_my_content_tv_abroad_id).getCurrentTextColor());
    }

    @Test
    public void clickGoesToItsListenerOrDismisses() {
        dialogCommon.DialogType[] confirmed = new dialogCommon.DialogType[1];
        dialog.setType(dialogCommon.DialogType.EXIT_DIALOG);
        // The listener receives the dialog and the type set earlier, so EXIT_DIALOG comes back
        // here.
        dialog.setPositiveButton("Yes", (d, type) -> confirmed[0] = type);
        dialog.setNegativeButton("No", null);
        dialog.show();

        text(R.id.positive_my_btn_tv_abroad_id_abroad_id).performClick();
        assertSame(dialogCommon.DialogType.EXIT_DIALOG, confirmed[0]);
        // A listener that does not dismiss the dialog leaves it showing.
        assertTrue(dialog.isShowing());

        text(R.id.negative_my_btn_tv_abroad_id).performClick();
        // A null listener makes the button close the dialog.
        assertFalse(dialog.isShowing());
    }
}
