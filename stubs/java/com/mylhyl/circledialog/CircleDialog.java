// Stand-in for CircleDialog (not served): a Builder that shows a support-library AlertDialog with the given title,
// text, items (clicks go to the AdapterView.OnItemClickListener) or input box (the positive button hands the typed
// text to the OnInputClickListener), and negative/positive buttons that call their View.OnClickListener and close it.
package com.mylhyl.circledialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;

import java.util.ArrayList;
import java.util.List;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String text;
        private List<?> items;
        private AdapterView.OnItemClickListener itemClickListener;
        private final ItemsParams itemsParams = new ItemsParams();
        private String negativeText;
        private View.OnClickListener negativeListener;
        private final ButtonParams negativeParams = new ButtonParams();
        private String positiveText;
        private View.OnClickListener positiveListener;
        private final ButtonParams positiveParams = new ButtonParams();
        private boolean hasInput;
        private String inputHint;
        private int inputHeight;
        private final InputParams inputParams = new InputParams();
        private OnInputClickListener inputListener;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** Shows the items (their toString()) as a list; a click calls the listener and closes the dialog. */
        public Builder setItems(List<?> items, AdapterView.OnItemClickListener listener) {
            this.items = items;
            this.itemClickListener = listener;
            return this;
        }

        public Builder configItems(ConfigItems config) {
            config.onConfig(itemsParams);
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(negativeParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            inputListener = null;
            return this;
        }

        public Builder configPositive(ConfigButton config) {
            config.onConfig(positiveParams);
            return this;
        }

        public Builder setInputHint(String hint) {
            hasInput = true;
            inputHint = hint;
            return this;
        }

        /** Height of the input box in pixels. */
        public Builder setInputHeight(int height) {
            hasInput = true;
            inputHeight = height;
            return this;
        }

        public Builder configInput(ConfigInput config) {
            hasInput = true;
            config.onConfig(inputParams);
            return this;
        }

        /** Positive button of an input dialog: hands the typed text to the listener. */
        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            hasInput = true;
            positiveText = text;
            inputListener = listener;
            positiveListener = null;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * Builds a stock AppCompat AlertDialog, not the library's own rounded-corner dialog. Of
         * the config params, only the items' and buttons' textColor and the input's textSize are
         * applied.
         */
        public AlertDialog show() {
            int theme = context.getResources().getIdentifier(
                    "Theme.AppCompat.Light.Dialog.Alert", "style", context.getPackageName());
            final AlertDialog.Builder builder = theme != 0
                    ? new AlertDialog.Builder(context, theme) : new AlertDialog.Builder(context);
            final Context themed = builder.getContext();
            if (title != null) {
                builder.setTitle(title);
            }
            if (text != null) {
                builder.setMessage(text);
            }
            final AlertDialog[] dialogRef = new AlertDialog[1];
            if (items != null) {
                List<String> labels = new ArrayList<>();
                for (Object item : items) {
                    labels.add(String.valueOf(item));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(themed,
                        android.R.layout.simple_list_item_1, labels) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView tv = (TextView) super.getView(position, convertView, parent);
                        if (itemsParams.textColor != 0) {
                            tv.setTextColor(itemsParams.textColor);
                        }
                        return tv;
                    }
                };
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (itemClickListener != null) {
                            ListView list = dialogRef[0].getListView();
                            View row = list.getChildAt(which - list.getFirstVisiblePosition());
                            itemClickListener.onItemClick(list, row, which, which);
                        }
                    }
                });
            }
            final EditText input;
            if (hasInput) {
                input = new EditText(themed);
                if (inputHint != null) {
                    input.setHint(inputHint);
                }
                if (inputParams.textSize > 0) {
                    input.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputParams.textSize);
                }
                FrameLayout box = new FrameLayout(themed);
                int pad = (int) (16 * themed.getResources().getDisplayMetrics().density);
                box.setPadding(pad, pad / 2, pad, 0);
                box.addView(input, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        inputHeight > 0 ? inputHeight : FrameLayout.LayoutParams.WRAP_CONTENT));
                builder.setView(box);
            } else {
                input = null;
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (negativeListener != null) {
                            negativeListener.onClick(dialogRef[0].getButton(which));
                        }
                    }
                });
            }
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        View button = dialogRef[0].getButton(which);
                        if (inputListener != null) {
                            inputListener.onClick(input == null ? "" : input.getText().toString(), button);
                        } else if (positiveListener != null) {
                            positiveListener.onClick(button);
                        }
                    }
                });
            }
            AlertDialog dialog = builder.create();
            dialogRef[0] = dialog;
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
            colorButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeParams);
            colorButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveParams);
            return dialog;
        }

        private static void colorButton(Button button, ButtonParams params) {
            if (button != null && params.textColor != 0) {
                button.setTextColor(params.textColor);
            }
        }
    }
}
