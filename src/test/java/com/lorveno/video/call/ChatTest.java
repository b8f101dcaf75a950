/*
 * Checks the chat screen reached by ending a voice call: ten prompts that each reveal a row at
 * once and a reply after 500 ms, a reset that asks for confirmation, the about dialog and the two
 * call buttons.
 */
package com.lorveno.video.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChatTest extends AppTest {

    /**
     * The three arrays pair by index: clicking PROMPTS[i] hides it, shows ROWS[i] and later
     * REPLIES[i].
     */
    private static final int[] PROMPTS = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5,
            R.id.text6, R.id.text7, R.id.text8, R.id.text9, R.id.text10};
    private static final int[] ROWS = {R.id.layoutone, R.id.layouttwo, R.id.layoutthree, R.id.layoutfour,
            R.id.layoutfive, R.id.layoutsix, R.id.layoutseven, R.id.layouteight, R.id.layoutnine, R.id.layoutten};
    private static final int[] REPLIES = {R.id.layoutonee, R.id.layouttwoo, R.id.layoutthreee,
            R.id.layoutfourr, R.id.layoutfivee, R.id.layoutsixx, R.id.layoutsevenn, R.id.layouteightt,
            R.id.layoutninee, R.id.layouttenn};

    private static void assertShown(ChatActivity chat, int id, boolean shown) {
        // isShown is true only when the view and every ancestor are visible, so a view under a
        // hidden parent counts as hidden too.
        assertEquals(shown, chat.findViewById(id).isShown());
    }

    /**
     * The start state, and the one a confirmed reset must bring back: every prompt shown, no row
     * or reply.
     */
    private static void assertFresh(ChatActivity chat) {
        for (int i = 0; i < PROMPTS.length; i++) {
            assertShown(chat, PROMPTS[i], true);
            assertShown(chat, ROWS[i], false);
            assertShown(chat, REPLIES[i], false);
        }
    }

    @Test
    public void eachPromptShowsItsRowAtOnceAndItsReplyHalfASecondLater() {
        ChatActivity chat = chat();
        assertEquals("Hello!", ((TextView) chat.findViewById(R.id.text1)).getText().toString());
        assertEquals("GoodBye", ((TextView) chat.findViewById(R.id.text10)).getText().toString());
        assertFresh(chat);
        for (int i = 0; i < PROMPTS.length; i++) {
            chat.findViewById(PROMPTS[i]).performClick();
            assertShown(chat, PROMPTS[i], false);
            assertShown(chat, ROWS[i], true);
            // Idling 499 ms and then 1 ms pins the reply delay to exactly 500 ms.
            idle(499);
            assertShown(chat, REPLIES[i], false);
            idle(1);
            assertShown(chat, REPLIES[i], true);
            // Only the clicked pair changes: the next prompt is still waiting and its row is still
            // hidden.
            if (i + 1 < PROMPTS.length) {
                assertShown(chat, PROMPTS[i + 1], true);
                assertShown(chat, ROWS[i + 1], false);
            }
        }
    }

    @Test
    public void resetAsksFirstAndAboutOpens() {
        ChatActivity chat = chat();
        // text4 is clicked without the first three, so prompts do not depend on order; the 500 ms
        // idle lets its reply appear before the reset.
        chat.findViewById(R.id.text4).performClick();
        idle(500);
        chat.findViewById(R.id.image_reset).performClick();
        Dialog reset = ShadowDialog.getLatestDialog();
        reset.findViewById(R.id.no).performClick();
        assertFalse(reset.isShowing());
        chat.findViewById(R.id.image_reset).performClick();
        // Backing out of the dialog must close it without resetting, just like the no button.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertShown(chat, R.id.text4, false);
        assertShown(chat, R.id.layoutfourr, true);

        chat.findViewById(R.id.image_reset).performClick();
        reset = ShadowDialog.getLatestDialog();
        reset.findViewById(R.id.yes).performClick();
        assertFalse(reset.isShowing());
        assertFresh(chat);

        chat.findViewById(R.id.about).performClick();
        // About opens a dialog of its own, not the reset dialog shown again.
        assertNotSame(reset, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void callButtonsRingOverTheChat() {
        ChatActivity chat = chat();
        // Both call buttons start ringing screens on top, and the chat stays open underneath.
        click(chat, R.id.voice_call, VoiceCallActivity.class);
        click(chat, R.id.video_Call, VideoCallActivity.class);
        assertFalse(chat.isFinishing());
    }
}
