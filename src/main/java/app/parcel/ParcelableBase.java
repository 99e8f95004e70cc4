package app.parcel;

import android.os.Parcelable;

/**
 * An abstract base class for parcelable classes; {@link #describeContents()} always returns 0.
 */
public abstract class ParcelableBase implements Parcelable {

  @Override
  public final int describeContents() {
    return 0;
  }
}
