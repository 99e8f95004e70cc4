package app.parcel;

import android.os.Parcel;

/**
 * Runtime exception whose message is extended with the parcel's current position and size.
 */
public class ParcelException extends RuntimeException {

  /** Constructs a ParcelException with a detailed message. */
  public ParcelException(String message, Parcel parcel) {
    super(message
        + " Parcel: pos="
        + parcel.dataPosition()
        + " size="
        + parcel.dataSize());
  }
}
