/*
 * Keeps the indicator's current page across Activity recreation by wrapping the View's own saved
 * state in a SavedState that adds one int. onSaveInstanceState wraps the superclass state and
 * copies currentPage in. onRestoreInstanceState unwraps it, hands the inner state back to View and
 * reads the page. writeToParcel and the Parcel constructor must use the same order: superclass
 * data first, then the int.
 */
package cn.zalvorio.pfbapp;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A page indicator that keeps the current page across a saved and restored instance state.
 */
public class MCirclePageIndicator extends View {
	int currentPage;

	public MCirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.currentPage = currentPage;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state was produced by onSaveInstanceState above; any other
		// Parcelable throws ClassCastException here.
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		currentPage = saved.currentPage;
	}

	static class SavedState extends BaseSavedState {
		int currentPage;

		SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Reads back in the order writeToParcel wrote: the superclass fields first, then
		 * currentPage.
		 */
		SavedState(Parcel in) {
			super(in);
			currentPage = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(currentPage);
		}

		/**
		 * The platform finds this static field by name when it rebuilds a SavedState from a
		 * parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
	}
}
