/*
 * Builds a payment confirmation dialog through a fluent Builder: the setters only record values,
 * and build inflates confirm_dialog, fills the icon and four text rows, styles the two buttons and
 * wires their clicks. A text row hides itself when its text is null or empty. The caller shows the
 * dialog after build. The only automatic dismissal is a cancel tap when no cancel listener is set.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenritor.R;

/**
 * Asks the user to confirm a payment: the operator's icon, the amount, the operator, the number
 * and an optional message, with a cancel and a continue button.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Receives the clicked view and the dialog, so the listener decides whether to dismiss.
     */
    public interface CancelListener {
        void onCancel(View v, Dialog dialog);
    }

    public interface ConfirmListener {
        void onConfirm(View v, Dialog dialog);
    }

    /**
     * Private, so dialogs are created only through Builder.build.
     */
    private ConfirmDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private Drawable icon;
        /**
         * The four texts start empty, so any left unset give hidden rows rather than blank visible
         * ones.
         */
        private String title = "", subtitle = "", number = "", message = "";
        /**
         * Null by default; a button given null text shows no label.
         */
        private String cancelText, confirmText;
        /**
         * Colour resource ids, where 0 means unset and the layout's own background is kept.
         */
        private int cancelColor, confirmColor;
        private CancelListener cancelListener;
        private ConfirmListener confirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Takes a colour resource id, not a resolved colour; build resolves it with
         * ContextCompat.getColor.
         */
        public Builder setCancelColor(int colorResource) {
            this.cancelColor = colorResource;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setNegativeListener(CancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public Builder setConfirmColor(int colorResource) {
            this.confirmColor = colorResource;
            return this;
        }

        public Builder setPositiveListener(ConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public ConfirmDialog build() {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            // The no-title feature has to be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.confirm_dialog);
            ((ImageView) dialog.findViewById(R.id.confirm_icon)).setImageDrawable(icon);
            show(dialog, R.id.confirm_title, title);
            show(dialog, R.id.confirm_subtitle, subtitle);
            show(dialog, R.id.confirm_number, number);
            show(dialog, R.id.confirm_message, message);
            Button cancel = dialog.findViewById(R.id.confirm_cancel);
            cancel.setText(cancelText);
            if (cancelColor != 0) {
                cancel.setBackgroundColor(ContextCompat.getColor(context, cancelColor));
            }
            // With a listener set, dismissing is the listener's job; without one, cancel simply
            // closes the dialog.
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel(v, dialog);
                } else {
                    dialog.dismiss();
                }
            });
            Button confirm = dialog.findViewById(R.id.confirm_ok);
            confirm.setText(confirmText);
            if (confirmColor != 0) {
                confirm.setBackgroundColor(ContextCompat.getColor(context, confirmColor));
            }
            // There is no default action here: without a confirm listener, tapping continue leaves
            // the dialog open and does nothing.
            confirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm(v, dialog);
                }
            });
            return dialog;
        }

        private static void show(Dialog dialog, int id, String text) {
            TextView view = dialog.findViewById(id);
            view.setText(text);
            // For example, a message of "" hides confirm_message, while a title of "Paid" shows
            // confirm_title.
            view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
