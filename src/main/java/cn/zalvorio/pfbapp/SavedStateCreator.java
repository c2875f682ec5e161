/*
 * Parcelable creator that rebuilds MCirclePageIndicator.SavedState objects from a Parcel and
 * allocates arrays of them when saved indicator state is unparcelled.
 */
package cn.zalvorio.pfbapp;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<MCirclePageIndicator.SavedState> {
	SavedStateCreator() {
	}

	@Override
	public final MCirclePageIndicator.SavedState createFromParcel(Parcel in) {
		return new MCirclePageIndicator.SavedState(in);
	}

	@Override
	public final MCirclePageIndicator.SavedState[] newArray(int size) {
		return new MCirclePageIndicator.SavedState[size];
	}
}
