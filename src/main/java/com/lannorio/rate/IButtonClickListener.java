/*
 * Single callback carrying a result string for the feedback click.
 */
package com.lannorio.rate;

/**
 * Told when the feedback button of the rating view is clicked.
 */
public interface IButtonClickListener {
    void onFeedbackClick(String result);
}
