package com.stepstone.apprating.listener;

/** Stand-in for the app rating dialog library (not served here): what the user chose. */
public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
