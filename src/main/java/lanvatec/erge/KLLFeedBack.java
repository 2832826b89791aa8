/*
 * Feedback screen: pressing but_help_feedback reads the text in khelp_feedback, shows a thank-you
 * toast and closes the activity.
 */
package lanvatec.erge;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class KLLFeedBack extends Activity {
    public EditText feedbackInput = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jianyiactivity);

        Button but_help_feedback = (Button) findViewById(R.id.but_help_feedback);
        feedbackInput = (EditText) findViewById(R.id.khelp_feedback);

        but_help_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                @SuppressWarnings("unused")
                String content = feedbackInput.getText().toString();
                try {
                    // The toast is shown before finish(), and a Toast stays on screen after its
                    // activity has closed.
                    Toast.makeText(KLLFeedBack.this, "感谢您的反馈。", Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

}
