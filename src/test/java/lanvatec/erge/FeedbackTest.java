/*
 * Walks the me page of KSTabActivity. Each of its three rows starts its own activity. The privacy
 * and agreement screens show their title string as the first view of their content, and the
 * feedback form thanks the user and finishes when sent with text.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

public class FeedbackTest extends AppTestBase {

    @Test
    public void mePageOpensPrivacyAgreementAndFeedbackWhichThanksAndCloses() {
        KSTabActivity tabs = launch(KSTabActivity.class);
        // Page 3 of the view pager holds these rows; idle lets the page switch settle before they
        // are looked up.
        tabs.viewPager.setCurrentItem(3);
        idle();

        tabs.findViewById(R.id.rl_me_yinshi).performClick();
        Intent privacy = nextStarted();
        assertEquals(VaYinshiActivity.class.getName(), privacy.getComponent().getClassName());
        assertTitle(launch(VaYinshiActivity.class, privacy), R.string.yinsi_title);
        tabs.findViewById(R.id.rl_me_protocol).performClick();
        Intent agreement = nextStarted();
        assertEquals(XieyiActivity.class.getName(), agreement.getComponent().getClassName());
        assertTitle(launch(XieyiActivity.class, agreement), R.string.xieyi_title);
        tabs.findViewById(R.id.rl_me_feedback).performClick();
        Intent feedback = nextStarted();
        assertEquals(KLLFeedBack.class.getName(), feedback.getComponent().getClassName());

        KLLFeedBack form = launch(KLLFeedBack.class, feedback);
        form.feedbackInput.setText("很好听");
        // With text entered, one click of the send button both shows the thanks toast and finishes
        // the form, with no server wait.
        form.findViewById(R.id.but_help_feedback).performClick();
        assertEquals("感谢您的反馈。", lastToast());
        assertTrue(form.isFinishing());
    }

    private void assertTitle(Activity screen, int title) {
        // Reads the first child of the content root as a TextView, so these screens must put their
        // text view first.
        TextView content = (TextView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(title), content.getText().toString());
    }
}
