/*
 * Builds a themed AlertDialog that shows tip string resources one at a time. The dialog opens on
 * the first tip. The Next button steps through the list and hides itself once the last tip is
 * showing. The OK button clears the handler's pending messages of what 0 and then dismisses the
 * dialog after a short delay. The tips list must hold at least one entry, because the first one is
 * read while the dialog is built.
 */
package net.torvitec.exchanger.infrastructure;

import android.app.Activity;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.domain.constant.ThemeType;

public class TipsDialogHelper {

    public AlertDialog createDialog(final Activity activity, final Handler handler, final ThemeType themeType, final List<Integer> tips) {
        final int dialogStyle = toDialogStyle(themeType);
        final View view = activity.getLayoutInflater().inflate(R.layout.tips_dialog, null);

        final AlertDialog dialog = new AlertDialog.Builder(activity, dialogStyle)
                .setTitle(R.string.tips_title)
                .setView(view)
                .create();

        // The listener keeps its own index, which starts at 0 to match the tip set just below.
        final NextButtonOnClickListener listener = new NextButtonOnClickListener(view, tips);

        final TextView messageView = (TextView) view.findViewById(R.id.tips_message);
        messageView.setText(tips.get(0));

        view.findViewById(R.id.tips_button_next).setOnClickListener(listener);
        view.findViewById(R.id.tips_button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Drop pending messages of type 0 before dismissing the dialog
                handler.removeMessages(0);
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }
                };
                // Dismissal waits 75 ms on the given handler. The runnable then moves to the UI
                // thread through runOnUiThread, so dismiss runs there whichever looper the handler
                // uses.
                handler.postDelayed(runnable, 75);
            }
        });

        return dialog;
    }

    /**
     * DARK maps to the dark style; every other value, null included, gets the light style.
     */
    private int toDialogStyle(final ThemeType themeType) {
        final int dialogStyle;
        if (themeType == ThemeType.DARK) {
            dialogStyle = R.style.AppCompatAlertDialogDarkStyle;
        } else {
            dialogStyle = R.style.AppCompatAlertDialogLightStyle;
        }

        return dialogStyle;
    }

    private class NextButtonOnClickListener implements View.OnClickListener {
        private int index = 0;
        private final View view;
        private final List<Integer> tips;

        public NextButtonOnClickListener(final View view, final List<Integer> tips) {
            this.view = view;
            this.tips = tips;
        }

        @Override
        public void onClick(final View v) {
            ++index;

            // With 3 tips, the first click moves index to 1, and since 1 >= 2 is false, Next stays
            // visible. The second click moves it to 2, hides Next and shows the last tip.
            if (index >= tips.size() - 1) {
                view.findViewById(R.id.tips_button_next).setVisibility(View.GONE);
            }

            final TextView message = (TextView) view.findViewById(R.id.tips_message);
            message.setText(tips.get(index));
        }
    }
}
