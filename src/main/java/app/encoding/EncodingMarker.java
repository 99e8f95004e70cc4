package app.encoding;

/** Marker interface. */
public interface EncodingMarker {}
