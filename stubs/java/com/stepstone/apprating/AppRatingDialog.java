package com.stepstone.apprating;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import com.stepstone.apprating.listener.RatingDialogListener;

/**
 * Stand-in for the app rating dialog library (not served here): a dialog with stars that answers
 * the activity, which implements RatingDialogListener.
 */
public class AppRatingDialog {
    private final AlertDialog dialog;

    private AppRatingDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private String title;
        private String description;
        private String positiveText = "Submit";
        private String negativeText = "Cancel";
        private int numberOfStars = 5;
        private int defaultRating;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setNumberOfStars(int numberOfStars) {
            this.numberOfStars = numberOfStars;
            return this;
        }

        public Builder setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public AppRatingDialog create(FragmentActivity activity) {
            RatingDialogListener listener = (RatingDialogListener) activity;
            RatingBar stars = new RatingBar(activity);
            stars.setNumStars(numberOfStars);
            stars.setStepSize(1);
            stars.setRating(defaultRating);
            // The dialog gives its view the whole width; the stars keep their own size inside it
            FrameLayout row = new FrameLayout(activity);
            row.addView(stars, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            return new AppRatingDialog(new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(description)
                    .setView(row)
                    .setPositiveButton(positiveText,
                            (d, which) -> listener.onPositiveButtonClicked((int) stars.getRating(), ""))
                    .setNegativeButton(negativeText, (d, which) -> listener.onNegativeButtonClicked())
                    .create());
        }
    }
}
